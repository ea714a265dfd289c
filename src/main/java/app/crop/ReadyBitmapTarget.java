package app.crop;

import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Hides the progress dialog before showing the result. obj must be a Bitmap, or the cast throws.
 */
public class ReadyBitmapTarget extends SimpleTarget {
    public final CropFragment fragment;

    public ReadyBitmapTarget(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public void onResourceReady(Object obj, GlideAnimation transition) {
        Bitmap bitmap = (Bitmap) obj;
        Log.e("MainFragment", "onResourceReady");
        fragment.hideProgressDialog();
        fragment.cropImageView.setImageBitmap(bitmap);
    }
}
