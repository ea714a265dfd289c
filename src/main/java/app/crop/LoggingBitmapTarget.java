package app.crop;

import android.graphics.Bitmap;
import android.util.Log;

import c.c.a.h.a.c_2;
import c.c.a.h.b.g_2;

/**
 * Hides the progress dialog before showing the result. obj must be a Bitmap, or the cast throws.
 */
public class LoggingBitmapTarget extends g_2 {
    public final CropFragment fragment;

    public LoggingBitmapTarget(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public void a(Object obj, c_2 transition) {
        Bitmap bitmap = (Bitmap) obj;
        Log.e("MainFragment", "onResourceReady");
        fragment.hideProgressDialog();
        CropFragment.getCropImageView(fragment).setImageBitmap(bitmap);
    }
}
