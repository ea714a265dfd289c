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
import b.j.a.h;

import com.pelnozo.icon.design.creator.graphics.maker.R;

/**
 * Shows a CategoryAdapter keyed by the "id" string read from i_3, in layout fragment_one.
 */
public class CategoryFragment extends h {
    public RecyclerView recyclerView;
    public String id;

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_one, viewGroup, false);
        this.id = this.i_3.getString("id");
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.ll_main);
        // Span count 1 makes the grid a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(m(), 1);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter gets this.id and the application context, and is rebuilt on every inflation.
        this.recyclerView.setAdapter(new CategoryAdapter(m().getApplicationContext(), this.id));
        return inflate;
    }

    @Override
    public void b(Bundle bundle) {
        super.b(bundle);
        // Logs GlobalData.selectedId, not this.id.
        Log.e("id", "id" + GlobalData.selectedId);

    }
}
