/*
 * Lists the file names in the app's "tag" asset folder on a background thread and shows them in a
 * three-column grid through ShapeAdapter, with a "Please Wait" dialog shown while loading.
 * onViewCreated stores the activity and the grid view, then starts TagsLoadTask. Its onPreExecute
 * creates and shows progressDialog, and doInBackground writes assetNames. Its onPostExecute runs
 * on the main thread, dismisses the dialog and builds the adapter from that field with categoryId
 * 14.
 */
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
import app.util.AssetNameBuilder;
import androidx.fragment.app.Fragment;
import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class TagsFragment extends Fragment {
    public RecyclerView recyclerView;
    public Activity activity;
    /**
     * Starts empty, so if listing the folder throws IOException the grid is still built, just with
     * no items.
     */
    public ArrayList<String> assetNames = new ArrayList<>();
    public int categoryId = 14;
    /**
     * Null until onPreExecute creates it. A new dialog replaces it on each task run.
     */
    public ProgressDialog progressDialog;

    // Binds the grid and starts loading the asset list.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before execute, because both task steps read activity and onPostExecute reads
        // recyclerView.
        this.activity = getActivity();
        this.recyclerView = view.findViewById(R.id.rcView);
        // The task takes no parameters; the empty array only fills execute's varargs.
        new TagsLoadTask().execute(new String[0]);
    }

    // Inflates the fragment layout.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmnet_gradient, container, false);
    }


    public class TagsLoadTask extends AsyncTask<String, Void, Object> {


        @Override
        public Object doInBackground(String... strings) {
            try {
                // AssetManager.list gives bare names, not paths, and copying them into a new
                // ArrayList makes the list resizable. A null result throws NullPointerException,
                // which this catch does not handle.
                assetNames = new ArrayList<>(Arrays.asList(Objects.requireNonNull(TagsFragment.this.activity.getAssets().list("tag"))));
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
            // The dialog is dismissed while it is showing, unless its activity is already destroyed.
            if (progressDialog.isShowing() && progressDialog != null && !activity.isDestroyed()) {
                progressDialog.dismiss();
            }
            // The grid is built after the dialog step. Three spans per row: for example, 7 names
            // fill rows of 3, 3 and 1.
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
            // Runs on the main thread before doInBackground. Making the dialog non-cancelable
            // keeps the back key from closing it before the list arrives.
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Please Wait");
            progressDialog.setCancelable(false);
            // Not shown when getActivity() is finishing. onPostExecute then finds it not showing and leaves
            // it alone.
            if (!getActivity().isFinishing()) {
                progressDialog.show();
            }

        }
    }

    @Override
    public String toString() {
        return "Tags";
    }
}
