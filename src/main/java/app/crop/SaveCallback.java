/*
 * Save-result handler for CropFragment that hides the progress dialog on both success and error.
 * The saved URI is not used.
 */
package app.crop;

import android.net.Uri;
import android.util.Log;


public class SaveCallback implements com.isseiaoki.simplecropview.callback.SaveCallback {
    public final CropFragment fragment;

    public SaveCallback(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public void onSuccess(Uri uri) {
        Log.e("mSaveCallback", "mSaveCallback");
        fragment.hideProgressDialog();
    }

    @Override
    public void onError() {
        fragment.hideProgressDialog();
    }
}
