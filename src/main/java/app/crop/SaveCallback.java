package app.crop;

import android.net.Uri;
import android.util.Log;

import app.animation.api.d_2;

/**
 * Both methods only hide the progress dialog; the Uri is not used.
 */
public class SaveCallback implements d_2 {
    public final CropFragment fragment;

    public SaveCallback(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    public void a(Uri uri) {
        Log.e("mSaveCallback", "mSaveCallback");
        fragment.hideProgressDialog();
    }

    @Override
    public void a() {
        fragment.hideProgressDialog();
    }
}
