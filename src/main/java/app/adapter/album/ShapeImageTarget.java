/*
 * Glide target for ShapeAdapter rows: it sets the loaded bitmap on the holder's image view. The
 * adapter argument is not kept.
 */
package app.adapter.album;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class ShapeImageTarget extends SimpleTarget {
    public final ShapeAdapter.ShapeViewHolder holder;

    public ShapeImageTarget(ShapeAdapter shapeAdapter, ShapeAdapter.ShapeViewHolder shapeViewHolder) {
        holder = shapeViewHolder;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation transition) {
        // This cast requires that the request was made with asBitmap.
        this.holder.imageView.setImageBitmap((Bitmap) resource);
    }
}
