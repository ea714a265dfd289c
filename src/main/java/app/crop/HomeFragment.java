package app.crop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.album.CategoryAdapter;
import b.j.a.h;

import com.pelnozo.icon.design.creator.graphics.maker.R;

/**
 * Same layout and single-column grid as CategoryFragment. It is built on the view passed to
 * a(View, Bundle), not while inflating.
 */
public class HomeFragment extends h {
    public RecyclerView recyclerView;

    @Override
    public void a(View view, Bundle bundle) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.ll_main);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(m(), 1);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        // The key is fixed to "Home", so no arguments are read.
        this.recyclerView.setAdapter(new CategoryAdapter(m().getApplicationContext(), "Home"));
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_one, viewGroup, false);
    }

    @Override
    public void b(Bundle bundle) {
        super.b(bundle);
    }
}
