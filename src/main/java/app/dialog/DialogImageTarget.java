/*
 * Receives a decoded ad icon from Glide for one AdViewHolder, shows it, and hides that row's
 * progress bar. The adapter argument is not kept.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;


import app.util.AssetNameBuilder;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class DialogImageTarget extends SimpleTarget {
    public final MoreAppsDialog.AdAdapter.AdViewHolder holder;

    public DialogImageTarget(MoreAppsDialog.AdAdapter adAdapter, MoreAppsDialog.AdAdapter.AdViewHolder adViewHolder) {
        this.holder = adViewHolder;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation animation) {
        // The cast holds because AdAdapter requests the image with asBitmap.
        Bitmap bitmap = (Bitmap) resource;
        Log.e("bmp size", AssetNameBuilder.newBuilder(" Height => ").append(bitmap.getHeight()).append(" Width => ").append(bitmap.getWidth()).toString());
        this.holder.adImage.setImageBitmap(bitmap);
        this.holder.progressBar.setVisibility(View.GONE);
    }

    /**
     * A failed load changes nothing, so the row's image and progress bar stay as they were.
     */
    @Override
    public void onLoadFailed(Exception exception, Drawable errorDrawable) {
    }
}
