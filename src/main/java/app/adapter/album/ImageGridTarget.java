/*
 * Glide target for one ImageGridAdapter row: once the bitmap is loaded, the row's progress bar is
 * hidden and the bitmap is set on its ImageView. Only the holder is kept.
 */
package app.adapter.album;

import android.graphics.Bitmap;
import android.view.View;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class ImageGridTarget extends SimpleTarget {

    // Fields
    public final ImageGridAdapter.ImageGridViewHolder holder;

    // Constructor
    public ImageGridTarget(ImageGridAdapter adapter, ImageGridAdapter.ImageGridViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation transition) {
        // The request used asBitmap(), so the untyped resource from the raw SimpleTarget is a
        // Bitmap.
        Bitmap bm = (Bitmap) resource;
        holder.progress.setVisibility(View.GONE);
        holder.image.setImageBitmap(bm);
    }
}
