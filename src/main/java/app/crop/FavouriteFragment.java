/*
 * Fragment listing saved favourite images in a three-column grid. onCreateView creates the
 * FavouriteStore and finds the views, but only when GlobalData.isStorageReady allows. onResume
 * then rereads every stored row, deletes rows whose file no longer exists, reverses the order and
 * gives the list to a new ImageGridAdapter and to GlobalData.favouriteImages. openPhotoWithAd
 * either shows the shared interstitial and leaves opening to AdCloseCallback, or calls
 * openFullScreen at once. The delete-all button opens a confirm dialog handled by
 * DeleteAllListener and CancelDialogListener.
 */
package app.crop;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.album.ImageGridAdapter;
import app.dialog.GlobalData;
import app.favourite.db.FavouriteStore;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.activity.FullScreenImageActivity;

import java.io.File;
import java.util.ArrayList;

public class FavouriteFragment extends Fragment implements View.OnClickListener {

    /**
     * Static, so one RecyclerView reference is shared by all instances and is replaced by the
     * latest onCreateView.
     */
    public static RecyclerView recyclerView;
    public ImageGridAdapter adapter;
    public Cursor cursor;
    public ImageView deleteAllButton;
    public LinearLayout noPhotosLayout;
    public RelativeLayout photoContainer;
    public FavouriteStore favouriteDatabase;
    public GridLayoutManager layoutManager;
    /**
     * Scratch field for the loop in onResume; after the loop it holds the last path read.
     */
    public String imagePath;
    /**
     * Copied into GlobalData.selectedPosition by openFullScreen; starts at 0.
     */
    public int position;
    /**
     * The list shown on screen, in reverse store order.
     */
    public ArrayList<File> photos = new ArrayList<>();
    /**
     * Files that still exist on disk, in the order the cursor returned them.
     */
    public ArrayList<File> existingPhotos = new ArrayList<>();

    public FavouriteFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recorded on every resume, just as openFullScreen does before starting the activity.
        GlobalData.fromFragment = "FavouriteFragment";
        if (GlobalData.isStorageReady(getActivity())) {
            // A load is requested only when no interstitial is loaded, so resuming does not ask
            // for a second one.
            if (!LogoMakerApplicationClass.instance.isInterstitialAdLoaded()) {
                LogoMakerApplicationClass.instance.loadInterstitialAd();
            }
            // All three lists are cleared first, or each resume would append the same files again.
            this.existingPhotos.clear();
            this.photos.clear();
            GlobalData.favouriteImages.clear();
            this.cursor = this.favouriteDatabase.queryAll();
            Log.e("PATH------", this.cursor.getCount() + "fgbuh");
            // With zero rows the empty state is shown and moveToFirst is never tried.
            if (this.cursor.getCount() == 0) {
                this.deleteAllButton.setAlpha(0.5f);
                this.deleteAllButton.setEnabled(false);
                this.photoContainer.setVisibility(View.GONE);
                this.noPhotosLayout.setVisibility(View.VISIBLE);
            } else if (this.cursor.moveToFirst()) {
                do {
                    // getColumnIndex returns -1 for an absent column, and getString(-1) then
                    // throws.
                    this.imagePath = this.cursor.getString(this.cursor.getColumnIndex("image_path"));
                    Log.e("PATH------", "" + this.cursor.getString(this.cursor.getColumnIndex("image_path")));
                    File file = new File(this.imagePath).getAbsoluteFile();
                    if (file.exists()) {
                        this.existingPhotos.add(file);
                    } else {
                        // A row whose file is gone is removed from the store, so later queries no
                        // longer return it.
                        this.favouriteDatabase.deleteByPath(this.imagePath);
                    }
                } while (this.cursor.moveToNext());
                // These run once after the loop even if every file was missing. The size check
                // below then puts back the empty state.
                this.deleteAllButton.setAlpha(1.0f);
                this.deleteAllButton.setEnabled(true);
                this.photoContainer.setVisibility(View.VISIBLE);
                this.noPhotosLayout.setVisibility(View.GONE);
            }
            this.cursor.close();
            if (this.existingPhotos.size() > 0) {
                // Walks existingPhotos backwards, so the last row read is shown first: rows A, B,
                // C display as C, B, A.
                for (int i = this.existingPhotos.size() - 1; i >= 0; i--) {
                    Log.e("TAG", "i1 = " + i);
                    this.photos.add(this.existingPhotos.get(i));
                }
            } else {
                // This branch also covers rows that exist but whose files are all missing, which
                // the loop above marked as non-empty.
                this.deleteAllButton.setAlpha(0.5f);
                this.deleteAllButton.setEnabled(false);
                this.photoContainer.setVisibility(View.GONE);
                this.noPhotosLayout.setVisibility(View.VISIBLE);
            }
            // allImages is emptied, and favouriteImages gets the same reversed list the adapter
            // shows.
            GlobalData.allImages.clear();
            GlobalData.favouriteImages.addAll(this.photos);
            // A new adapter is built on every resume instead of updating the old one.
            this.adapter = new ImageGridAdapter(getActivity(), this.photos, new FavouriteItemListener(this));
            recyclerView.setAdapter(this.adapter);
        }
    }

    public final void openPhotoWithAd() {
        Log.e("TAG", "normal click");
        // && short-circuits, so showInterstitialAd runs only when ads are enabled. If it returns
        // false, the photo opens directly.
        if (GlobalData.isAdsEnabled(getContext()) && LogoMakerApplicationClass.instance.showInterstitialAd()) {
            // Opening is deferred here: AdCloseCallback calls openFullScreen once the ad closes.
            LogoMakerApplicationClass.interstitialAd.setAdListener(new AdCloseCallback(this));
        } else {
            openFullScreen();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the delete-all button is handled; other ids do nothing.
        if (view.getId() == R.id.iv_all_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog);
            builder.setMessage("Are you sure want to delete all Favourite photos ?");
            DeleteAllListener deleteAllListener = new DeleteAllListener(this);
            builder.setPositiveButton("Yes", deleteAllListener);
            CancelDialogListener cancelDialogListener = new CancelDialogListener(this);
            builder.setNegativeButton("No", cancelDialogListener);
            // Yes deletes through DeleteAllListener, and No only cancels.
            builder.show();
        }
    }

    public static FavouriteFragment newInstance() {
        // The bundle is empty; it just gives the fragment a non-null arguments object.
        Bundle bundle = new Bundle();
        FavouriteFragment favouriteFragment = new FavouriteFragment();
        favouriteFragment.setArguments(bundle);
        return favouriteFragment;
    }

    /**
     * GlobalData.fromFragment and selectedPosition are set before the activity starts. The host's
     * "from" extra is passed on.
     */
    public final void openFullScreen() {
        Intent intent = new Intent(getActivity(), FullScreenImageActivity.class);
        intent.putExtra("from", getActivity().getIntent().getStringExtra("from"));
        GlobalData.fromFragment = "FavouriteFragment";
        GlobalData.selectedPosition = this.position;
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Explicit garbage-collection requests before inflating; the runtime may ignore them.
        System.gc();
        Runtime.getRuntime().gc();
        View inflate = layoutInflater.inflate(R.layout.fragment_favourite, viewGroup, false);
        // If storage is not ready, no field is set, including favouriteDatabase. onResume only reads it
        // under the same check.
        if (GlobalData.isStorageReady(getActivity())) {
            this.favouriteDatabase = new FavouriteStore(getActivity());
            recyclerView = inflate.findViewById(R.id.rcv_images);
            // Three columns: eight images fill two full rows and two cells of a third row.
            this.layoutManager = new GridLayoutManager(getActivity(), 3);
            this.photoContainer = inflate.findViewById(R.id.rl_my_photos);
            this.noPhotosLayout = inflate.findViewById(R.id.ll_no_photos);
            recyclerView.setLayoutManager(this.layoutManager);
            // The adapter may still be null here; onResume installs the filled one.
            recyclerView.setAdapter(this.adapter);
            // Looked up through getActivity(), not in the inflated layout.
            this.deleteAllButton = getActivity().findViewById(R.id.iv_all_delete);
            this.deleteAllButton.setOnClickListener(this);
            GlobalData.fromFragment = "FavouriteFragment";
        }
        return inflate;
    }

}
