/*
 * Crop result handler for CropFragment: on success it hides the progress dialog and hands the
 * cropped bitmap to the host activity.
 */
package app.crop;

import android.graphics.Bitmap;
import android.util.Log;

import com.pelnozo.icon.design.creator.graphics.maker.activity.CropImageActivity1;

public class CropCallback implements com.isseiaoki.simplecropview.callback.CropCallback {
    public final CropFragment fragment;

    public CropCallback(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        Log.e("TAG", "mCropCallback:==>" + bitmap);
        Log.e("mCropCallback", "mCropCallback");
        // The dialog is hidden before the hand-off, and the host activity must be a
        // CropImageActivity1 or the cast throws ClassCastException.
        fragment.hideProgressDialog();
        ((CropImageActivity1) fragment.getActivity()).startResultActivity(bitmap);
    }

    @Override
    public void onError() {

    }
}
