/*
 * Receives the bitmap of one ad card and swaps that card from loading to loaded: image set, image
 * container and app name shown, progress bar hidden.
 */
package app.adapter.album;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class ThumbnailImageTarget extends SimpleTarget {

    public final AdCardAdapter.AdCardHolder holder;

    public ThumbnailImageTarget(AdCardAdapter adCardAdapter, AdCardAdapter.AdCardHolder adCardHolder) {
        holder = adCardHolder;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation transition) {
        // The resource is cast to Bitmap, so the request feeding this target must load a bitmap.
        this.holder.adImage.setImageBitmap((Bitmap) resource);
        System.gc();
        this.holder.adImageContainer.setVisibility(View.VISIBLE);
        this.holder.progressBar.setVisibility(View.INVISIBLE);
        this.holder.appName.setVisibility(View.VISIBLE);
    }
}
