/*
 * Fragment showing a single-column list whose CategoryAdapter is built from the "id" string in the
 * fragment's arguments.
 */
package app.crop;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.album.CategoryAdapter;
import app.dialog.GlobalData;
import androidx.fragment.app.Fragment;

import com.pelnozo.icon.design.creator.graphics.maker.R;

public class CategoryFragment extends Fragment {
    public RecyclerView recyclerView;
    public String id;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_one, viewGroup, false);
        // getArguments() must return a bundle, or this line throws NullPointerException; a bundle
        // without an "id" key gives null, which is passed on to the adapter.
        this.id = getArguments().getString("id");
        this.recyclerView = view.findViewById(R.id.ll_main);
        // A span count of 1 makes the grid a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setAdapter(new CategoryAdapter(getActivity().getApplicationContext(), this.id));
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Logs the shared GlobalData.selectedId, not this fragment's own id.
        Log.e("id", "id" + GlobalData.selectedId);

    }
}
