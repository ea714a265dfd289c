package app.adapter.album;

import android.graphics.Bitmap;

public class RoundImageTarget extends com.bumptech.glide.request.target.SimpleTarget {
    public final ShapeAdapter.ShapeViewHolder holder;

    public RoundImageTarget(ShapeAdapter shapeAdapter, ShapeAdapter.ShapeViewHolder shapeViewHolder) {
        holder = shapeViewHolder;
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
        this.holder.imageView.setImageBitmap((Bitmap) resource);
    }
}
