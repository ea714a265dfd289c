package app.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import c.c.a.h.b.g_2;

import app.util.AssetNameBuilder;

/**
 * Target for ad icons. On success it shows the bitmap and hides that row's progress bar.
 */
public class DialogImageTarget extends g_2 {
    public final MoreAppsDialog.AdAdapter.AdViewHolder holder;

    public DialogImageTarget(MoreAppsDialog.AdAdapter adAdapter, MoreAppsDialog.AdAdapter.AdViewHolder adViewHolder) {
        this.holder = adViewHolder;
    }

    @Override
    public void a(Object resource, c.c.a.h.a.c_2 animation) {
        Bitmap bitmap = (Bitmap) resource;
        Log.e("bmp size", AssetNameBuilder.of(" Height => ").append(bitmap.getHeight()).append(" Width => ").append(bitmap.getWidth()).toString());
        this.holder.adImage.setImageBitmap(bitmap);
        this.holder.progressBar.setVisibility(View.GONE);
    }

    /**
     * On failure nothing changes, so the progress bar stays visible and no image is set.
     */
    @Override
    public void a(Exception exception, Drawable errorDrawable) {
    }
}
