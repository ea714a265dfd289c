package app.crop;

import app.adapter.album.FileGridAdapter;

/**
 * Keeps the picker fragment for FileGridAdapter callbacks. It declares no methods of its own.
 */
public class ResultHolder implements FileGridAdapter.FileGridCallback {

    public final ImagePickerFragment fragment;

    public ResultHolder(ImagePickerFragment imagePickerFragment) {
        this.fragment = imagePickerFragment;
    }
}
