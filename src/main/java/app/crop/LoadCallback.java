/*
 * Callback for the crop view's image load. Success and error both call
 * CropFragment.hideProgressDialog, so the dialog closes either way.
 */
package app.crop;

/**
 * Only hides CropFragment's progress dialog.
 */
public class LoadCallback implements com.isseiaoki.simplecropview.callback.LoadCallback {
    public final CropFragment fragment;

    public LoadCallback(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public void onSuccess() {
        fragment.hideProgressDialog();
    }

    @Override
    public void onError() {
        fragment.hideProgressDialog();
    }
}
