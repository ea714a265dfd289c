/*
 * Shows one category of background images in a three-column grid, and picks the category from the
 * integer "pos" fragment argument. onCreateView inflates the layout first. Then onViewCreated
 * finds the RecyclerView and fills the images list with names that AssetNameBuilder builds from a
 * category prefix, a 1-based index and ".jpg". It hands that list to a BackgroundAdapter. Each of
 * the fourteen recognised positions, 0 through 13, clears the list and then adds its own fixed
 * number of names.
 */
package app.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.background.BackgroundAdapter;
import androidx.fragment.app.Fragment;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import app.util.AssetNameBuilder;

import java.util.ArrayList;
import java.util.List;

public class PatternPickerFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * The same list instance goes to the adapter, and each branch clears and refills it in place
     * rather than replacing it.
     */
    public List<String> images = new ArrayList<>();
    /**
     * Category index taken from the arguments; only the values 0 to 13 select a set.
     */
    public int position;


    // Called once the fragment's view exists; the "pos" argument picks the background set to list.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.rcView);
        Bundle bundle = getArguments();
        // When the "pos" key is missing this falls back to 0, the "gradient" set of 18 names.
        position = bundle.getInt("pos", 0);

        // Three columns: an 18-name set fills 6 rows, and an 11-name set fills 4 rows with 2 names
        // in the last.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // A position outside 0 to 13 matches no branch and leaves images unchanged, which is empty
        // for a freshly created fragment.
        if (position == 0) {
            images.clear();
            for (int i = 1; i <= 18; i++) {
                images.add(AssetNameBuilder.build("gradient", i, ".jpg"));
            }
        } else if (position == 1) {
            images.clear();
            for (int i = 1; i <= 11; i++) {
                images.add(AssetNameBuilder.build("pattern", i, ".jpg"));
            }
        } else if (position == 2) {
            images.clear();
            for (int i = 1; i <= 12; i++) {
                images.add(AssetNameBuilder.build("wood", i, ".jpg"));
            }
        } else if (position == 3) {
            images.clear();
            for (int i = 1; i <= 12; i++) {
                images.add(AssetNameBuilder.build("blurry", i, ".jpg"));
            }
        } else if (position == 4) {
            images.clear();
            for (int i = 1; i <= 15; i++) {
                images.add(AssetNameBuilder.build("camo", i, ".jpg"));
            }
        } else if (position == 5) {
            images.clear();
            for (int i = 1; i <= 11; i++) {
                images.add(AssetNameBuilder.build("absta", i, ".jpg"));
            }
        } else if (position == 6) {
            images.clear();
            for (int i = 1; i <= 16; i++) {
                images.add(AssetNameBuilder.build("chalk", i, ".jpg"));
            }
        } else if (position == 7) {
            images.clear();
            for (int i = 1; i <= 12; i++) {
                images.add(AssetNameBuilder.build("3d", i, ".jpg"));
            }
        } else if (position == 8) {
            images.clear();
            for (int i = 1; i <= 15; i++) {
                images.add(AssetNameBuilder.build("holo", i, ".jpg"));
            }
        } else if (position == 9) {
            images.clear();
            for (int i = 1; i <= 15; i++) {
                images.add(AssetNameBuilder.build("texture", i, ".jpg"));
            }
        } else if (position == 10) {
            images.clear();
            for (int i = 1; i <= 14; i++) {
                images.add(AssetNameBuilder.build("marble", i, ".jpg"));
            }
        } else if (position == 11) {
            images.clear();
            for (int i = 1; i <= 15; i++) {
                images.add(AssetNameBuilder.build("polygon", i, ".jpg"));
            }
        } else if (position == 12) {
            images.clear();
            for (int i = 1; i <= 18; i++) {
                images.add(AssetNameBuilder.build("p", i, ".jpg"));
            }
        } else if (position == 13) {
            images.clear();
            for (int i = 1; i <= 17; i++) {
                images.add(AssetNameBuilder.build("build", i, ".jpg"));
            }
        }
        System.gc();
        // The adapter gets the view's Context and the filled list, and a new adapter is set each
        // time the view is created.
        BackgroundAdapter adapter = new BackgroundAdapter(getContext(), images);
        recyclerView.setAdapter(adapter);


    }

    // Inflates the fragment's layout.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragmnet_gradient, container, false);
    }
}
