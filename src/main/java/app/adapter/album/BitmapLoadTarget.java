/*
 * Glide target for a collection row: when the bitmap is ready, it sets it on the row's image and
 * hides the loading bar shown at bind time.
 */
package app.adapter.album;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class BitmapLoadTarget extends SimpleTarget<Bitmap> {
    public final CollectionAdapter.ShapeHolder holder;

    public BitmapLoadTarget(CollectionAdapter shapeAdapter, CollectionAdapter.ShapeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        // Runs only on a successful load, with the bitmap already decoded at the size
        // CollectionAdapter requested.
        this.holder.shapeImage.setImageBitmap(bitmap);
        this.holder.loadingBar.setVisibility(View.GONE);
    }
}
