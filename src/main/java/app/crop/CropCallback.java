package app.crop;

import android.graphics.Bitmap;
import android.util.Log;

import app.animation.api.b_2;
import com.pelnozo.icon.design.creator.graphics.maker.activity.CropImageActivity1;

public class CropCallback implements b_2 {
    public final CropFragment fragment;

    public CropCallback(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    /**
     * Hides the progress dialog, then passes the bitmap to the host, which must be a
     * CropImageActivity1, or the cast throws.
     */
    public void a(Bitmap bitmap) {
        Log.e("TAG", "mCropCallback:==>" + bitmap);
        Log.e("mCropCallback", "mCropCallback");
        fragment.hideProgressDialog();
        ((CropImageActivity1) fragment.getActivity()).startResultActivity(bitmap);
    }

    @Override
    public void a() {

    }
}
