package app.crop;

import app.animation.api.c_2;

/**
 * Only hides CropFragment's progress dialog.
 */
public class RefreshCallback implements c_2 {
    public final CropFragment fragment;

    public RefreshCallback(CropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public void a() {
        fragment.hideProgressDialog();
    }
}
