/*
 * Reads the file names in the "face" assets folder off the main thread and lays them out in a
 * three-column grid with ShapeAdapter under category id 2. onViewCreated saves the activity and
 * finds the RecyclerView before starting FaceLoadTask. doInBackground stores the listing in
 * assetNames, and onPostExecute, on the main thread, installs the layout manager and adapter.
 * toString returns "Face".
 */
package app.gradient.gallery;

import app.util.AssetNameBuilder;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.album.ShapeAdapter;

import androidx.fragment.app.Fragment;

import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class FaceFragment extends Fragment {
    public ArrayList<String> assetNames = new ArrayList<>();
    public RecyclerView recyclerView;
    public Activity activity;
    /**
     * Given unchanged to ShapeAdapter; every gallery fragment here carries its own value, this one
     * 2.
     */
    public int categoryId = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmnet_gradient, container, false)   ;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must come before execute(): doInBackground uses activity for the asset listing and
        // onPostExecute uses recyclerView.
        activity = getActivity();
        recyclerView = view.findViewById(R.id.rcView);
        new FaceFragment.FaceLoadTask().execute();
    }
    public class FaceLoadTask extends AsyncTask<String, String, ArrayList<String>> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public ArrayList<String> doInBackground(String... strings) {
            try {
                assetNames = new ArrayList<String>(Arrays.asList(Objects.requireNonNull(activity.getAssets().list("face"))));
            } catch (IOException e) {
                // After an IOException assetNames still holds its previous list, empty on first
                // load, so no items appear.
                e.printStackTrace();
            }

            AssetNameBuilder.logSize(assetNames ,AssetNameBuilder.newBuilder("doInBackground: "),"SIZE");
            return (assetNames);
        }


        @Override
        public void onPostExecute(ArrayList<String> strings) {
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);

            // Uses assetNames, which is the very list doInBackground returned as strings.
            ShapeAdapter shapeAdapter = new ShapeAdapter(getContext(), assetNames ,categoryId);
            recyclerView.setAdapter(shapeAdapter);
        }
    }

    @Override
    public String toString() {
        return ("Face");
    }
}
