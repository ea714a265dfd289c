package app.adapter.album;

import android.graphics.Bitmap;

public class MoonImageTarget extends com.bumptech.glide.request.target.SimpleTarget {
    public final ShapeAdapter.ShapeViewHolder holder;

    public MoonImageTarget(ShapeAdapter shapeAdapter, ShapeAdapter.ShapeViewHolder shapeViewHolder) {
        holder = shapeViewHolder;
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
        this.holder.imageView.setImageBitmap((Bitmap) resource);
    }
}
