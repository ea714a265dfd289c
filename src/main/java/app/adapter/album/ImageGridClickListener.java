/*
 * Handles a tap in the image grid by setting the tapped position on the FavouriteFragment held by
 * the adapter's callback, and then asking that fragment to open the photo through openPhotoWithAd.
 */
package app.adapter.album;

import android.view.View;

import app.crop.FavouriteFragment;
import app.crop.FavouriteItemListener;
import app.dialog.GlobalData;

public class ImageGridClickListener implements View.OnClickListener {

    // Fields
    public final ImageGridAdapter adapter;
    public final int position;

    // Constructor
    public ImageGridClickListener(ImageGridAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        ImageGridAdapter.ImageGridCallback listener = adapter.listener;
        int pos = position;
        // The callback must be a FavouriteItemListener, or this cast throws ClassCastException.
        FavouriteFragment fragment = ((FavouriteItemListener) listener).fragment;
        // The position is written first, so openPhotoWithAd sees the tapped row.
        fragment.position = pos;
        // Cleared before openPhotoWithAd runs, so each tap starts with itemOpened false.
        GlobalData.itemOpened = false;
        fragment.openPhotoWithAd();
    }
}
