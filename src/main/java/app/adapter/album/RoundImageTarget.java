package app.adapter.album;

import android.graphics.Bitmap;

public class RoundImageTarget extends c.c.a.h.b.g_2 {
    public final ShapeAdapter.ShapeViewHolder holder;

    public RoundImageTarget(ShapeAdapter shapeAdapter, ShapeAdapter.ShapeViewHolder shapeViewHolder) {
        holder = shapeViewHolder;
    }

    @Override
    public void a(Object resource, c.c.a.h.a.c_2 transition) {
        this.holder.imageView.setImageBitmap((Bitmap) resource);
    }
}
