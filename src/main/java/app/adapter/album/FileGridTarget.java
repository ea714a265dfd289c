/*
 * Glide target for one FileGridAdapter row: when the bitmap arrives, it hides the row's progress
 * bar and shows the image. Only the holder is kept.
 */
package app.adapter.album;

import android.graphics.Bitmap;
import android.view.View;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class FileGridTarget extends SimpleTarget {

    // Fields
    public final FileGridAdapter.FileGridViewHolder holder;

    // Constructor
    public FileGridTarget(FileGridAdapter adapter, FileGridAdapter.FileGridViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation transition) {
        // The cast holds because the request was built with asBitmap(), and the raw SimpleTarget
        // type gives only an Object.
        Bitmap bm = (Bitmap) resource;
        holder.progress.setVisibility(View.GONE);
        holder.image.setImageBitmap(bm);
    }
}
