package app.adapter.album;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Target for one grid cell's image load; it keeps the holder so the bitmap lands in that row.
 */
public class ImageGridTarget extends c.c.a.h.b.g_2 {

    // Fields
    public final ImageGridAdapter.ImageGridViewHolder holder;

    // Constructor
    public ImageGridTarget(ImageGridAdapter adapter, ImageGridAdapter.ImageGridViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void a(Object resource, c.c.a.h.a.c_2 transition) {
        // The resource is cast to Bitmap, so requests using this target must deliver bitmaps.
        Bitmap bm = (Bitmap) resource;
        holder.progress.setVisibility(View.GONE);
        holder.image.setImageBitmap(bm);
    }
}
