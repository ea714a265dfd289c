package app.gradient.gallery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.album.ShapeAdapter;
import app.util.log.text.AssetNameBuilder;
import b.j.a.h;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class TagsFragment extends h {
    public RecyclerView recyclerView;
    public Activity activity;
    public ArrayList<String> assetNames = new ArrayList<>();
    /**
     * Passed unchanged to ShapeAdapter. The fragments in this package each use one value from 8 to
     * 15.
     */
    public int categoryId = 14;
    /**
     * Assigned in onPreExecute, which AsyncTask always runs before onPostExecute.
     */
    public ProgressDialog progressDialog;

    // Binds the grid and starts loading the asset list.
    @Override
    public void a(View view, Bundle savedInstanceState) {
        // Set before execute, because doInBackground reads activity and onPostExecute reads
        // recyclerView.
        this.activity = m();
        this.recyclerView = view.findViewById(R.id.rcView);
        new TagsLoadTask().execute(new String[0]);
    }

    // Inflates the fragment layout.
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmnet_gradient, container, false);
    }


    public class TagsLoadTask extends AsyncTask<String, Void, Object> {


        @Override
        public Object doInBackground(String... strings) {
            try {
                // Names are relative to "tag" and copied into a resizable list. On IOException the
                // initial empty list is kept.
                assetNames = new ArrayList<>(Arrays.asList(Objects.requireNonNull(TagsFragment.this.activity.getAssets().list("tag"))));
            } catch (IOException e) {
                e.printStackTrace();
            }
            StringBuilder builder = AssetNameBuilder.newBuilder("doInBackground: ");
            AssetNameBuilder.logSize(assetNames, builder, "SIZE");
            return assetNames;
        }

        @Override
        public void onPostExecute(Object o) {
            // The dialog is dismissed only while it is showing and m() is not finishing.
            if (progressDialog.isShowing() && progressDialog != null && !m().isFinishing()) {
                progressDialog.dismiss();
            }
            GridLayoutManager gridLayoutManager =
                    new GridLayoutManager(p(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            ShapeAdapter shapeAdapter =
                    new ShapeAdapter(p(), assetNames, categoryId);
            recyclerView.setAdapter(shapeAdapter);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(p());
            progressDialog.setMessage("Please Wait");
            // Because the dialog is not cancelable, the back key cannot close it while the list
            // loads.
            progressDialog.setCancelable(false);
            // Not shown when m() is finishing. onPostExecute then finds it not showing and leaves
            // it alone.
            if (!m().isFinishing()) {
                progressDialog.show();
            }

        }
    }

    @Override
    public String toString() {
        return "Tags";
    }
}
