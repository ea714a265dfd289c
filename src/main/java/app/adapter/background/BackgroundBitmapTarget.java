/*
 * Receives a decoded background bitmap from Glide and places it in one row's image view.
 */
package app.adapter.background;

import android.graphics.Bitmap;
import android.util.Log;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;


public class BackgroundBitmapTarget extends SimpleTarget {
    /**
     * Only the holder is kept; the adapter argument is not stored.
     */
    public final BackgroundAdapter.BackgroundViewHolder holder;

    public BackgroundBitmapTarget(BackgroundAdapter backgroundAdapter, BackgroundAdapter.BackgroundViewHolder backgroundViewHolder) {
        this.holder = backgroundViewHolder;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation animation) {
        // The cast holds because BackgroundAdapter requests this load with asBitmap.
        Bitmap bitmap = (Bitmap) resource;
        this.holder.logoImage.setImageBitmap(bitmap);
        Log.e("SIZEADAP", "onResourceReady: " + bitmap);
    }
}
