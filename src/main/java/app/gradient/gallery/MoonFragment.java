/*
 * Lists the file names in the app's "moon" asset folder on a background thread and shows them in a
 * three-column grid through ShapeAdapter. onViewCreated stores the activity and the grid view,
 * then starts MoonLoadTask. The task's doInBackground writes assetNames. Its onPostExecute runs
 * back on the main thread, reads that field and builds the adapter with categoryId 8.
 */
package app.gradient.gallery;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.album.ShapeAdapter;
import app.util.AssetNameBuilder;
import androidx.fragment.app.Fragment;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class MoonFragment extends Fragment {
    public RecyclerView recyclerView;
    public Activity activity;
    /**
     * Starts empty, so if listing the folder throws IOException the grid is still built, just with
     * no items.
     */
    public ArrayList<String> assetNames = new ArrayList<>();
    public int categoryId = 8;

    // Binds the grid and starts loading the asset list.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.activity = getActivity();
        this.recyclerView = view.findViewById(R.id.rcView);
        // The task takes no parameters; the empty array only fills execute's varargs.
        new MoonLoadTask().execute(new String[0]);
    }

    // Inflates the fragment layout.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmnet_gradient, container, false);
    }


    public class MoonLoadTask extends AsyncTask<String, Void, Object> {


        @Override
        public Object doInBackground(String... strings) {
            try {
                // AssetManager.list gives bare names, not paths, and copying them into a new
                // ArrayList makes the list resizable. A null result throws NullPointerException,
                // which this catch does not handle.
                assetNames = new ArrayList<>(Arrays.asList(Objects.requireNonNull(MoonFragment.this.activity.getAssets().list("moon"))));
            } catch (IOException e) {
                e.printStackTrace();
            }
            StringBuilder builder = AssetNameBuilder.newBuilder("doInBackground: ");
            AssetNameBuilder.logSize(assetNames, builder, "SIZE");
            // onPostExecute ignores this value and reads assetNames itself.
            return assetNames;
        }

        @Override
        public void onPostExecute(Object o) {
            // Three spans per row: for example, 7 names fill rows of 3, 3 and 1.
            GridLayoutManager gridLayoutManager =
                    new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            ShapeAdapter shapeAdapter =
                    new ShapeAdapter(getContext(), assetNames, categoryId);
            recyclerView.setAdapter(shapeAdapter);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }
    }

    @Override
    public String toString() {
        return "Moon";
    }
}
