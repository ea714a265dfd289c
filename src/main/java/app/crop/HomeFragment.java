/*
 * Fragment that shows the "Home" category list in a single-column RecyclerView, using the same
 * fragment_one layout as CategoryFragment.
 */
package app.crop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.album.CategoryAdapter;
import androidx.fragment.app.Fragment;

import com.pelnozo.icon.design.creator.graphics.maker.R;

public class HomeFragment extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Set up in onViewCreated, after onCreateView has returned the inflated layout, so
        // findViewById searches the finished view.
        this.recyclerView = view.findViewById(R.id.ll_main);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter gets the application context and the fixed key "Home" instead of an
        // argument.
        this.recyclerView.setAdapter(new CategoryAdapter(getActivity().getApplicationContext(), "Home"));
        // Visibility is set to VISIBLE whatever the layout specifies.
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_one, viewGroup, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
