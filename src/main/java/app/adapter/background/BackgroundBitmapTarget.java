package app.adapter.background;

import android.graphics.Bitmap;
import android.util.Log;

import c.c.a.h.b.g_2;

/**
 * Puts a loaded bitmap straight into one background row's image.
 */
public class BackgroundBitmapTarget extends g_2 {
    public final BackgroundAdapter.BackgroundViewHolder holder;

    public BackgroundBitmapTarget(BackgroundAdapter backgroundAdapter, BackgroundAdapter.BackgroundViewHolder backgroundViewHolder) {
        this.holder = backgroundViewHolder;
    }

    @Override
    public void a(Object resource, c.c.a.h.a.c_2 animation) {
        // The request feeding this target must yield a Bitmap, or this cast fails.
        Bitmap bitmap = (Bitmap) resource;
        this.holder.logoImage.setImageBitmap(bitmap);
        Log.e("SIZEADAP", "onResourceReady: " + bitmap);
    }
}
