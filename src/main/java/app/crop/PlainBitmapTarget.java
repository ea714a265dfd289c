package app.crop;

import android.graphics.Bitmap;

import c.c.a.h.a.c_2;
import c.c.a.h.b.g_2;

/**
 * Puts the loaded object into CropFragment's crop view, without touching the progress dialog.
 */
public class PlainBitmapTarget extends g_2 {
    public final CropFragment fragment;

    @Override
    public void a(Object obj, c_2 transition) {
        CropFragment.getCropImageView(fragment).setImageBitmap((Bitmap) obj);
    }

    public PlainBitmapTarget(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }
}
