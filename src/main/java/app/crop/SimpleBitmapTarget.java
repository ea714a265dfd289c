package app.crop;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Puts the loaded object into CropFragment's crop view. The progress dialog is left untouched.
 */
public class SimpleBitmapTarget extends SimpleTarget {
    public final CropFragment fragment;

    public SimpleBitmapTarget(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public void onResourceReady(Object obj, GlideAnimation transition) {
        fragment.cropImageView.setImageBitmap((Bitmap) obj);
    }
}
