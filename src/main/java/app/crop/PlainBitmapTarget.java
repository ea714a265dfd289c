/*
 * Glide target that puts the loaded image into CropFragment's crop view and leaves the progress
 * dialog alone.
 */
package app.crop;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class PlainBitmapTarget extends SimpleTarget {
    public final CropFragment fragment;

    @Override
    public void onResourceReady(Object obj, GlideAnimation transition) {
        // The cast throws ClassCastException unless the request decodes to a Bitmap.
        fragment.cropImageView.setImageBitmap((Bitmap) obj);
    }

    public PlainBitmapTarget(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }
}
