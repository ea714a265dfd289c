/*
 * Glide request listener that records each loaded bitmap, together with the position it was
 * requested for, into a shared holder. The two lists grow together, so entries at the same index
 * belong to the same load.
 */
package app.editor.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.pelnozo.icon.design.creator.graphics.maker.activity.HomePageActivity;

public class ImageLoadListener implements RequestListener<String, Bitmap> {

    public final HomePageActivity.BitmapHolder holder;
    public final int position;

    public ImageLoadListener(HomePageActivity.BitmapHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // Entries are appended in completion order, not position order. For example, if position 2
        // loads before position 0, index 0 of both lists refers to position 2.
        holder.bitmaps.add(resource);
        holder.positions.add(position);
        // Returning false lets Glide go on to set the bitmap on the target as usual.
        return false;
    }

    @Override
    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide; nothing is added to the holder.
        return false;
    }
}
