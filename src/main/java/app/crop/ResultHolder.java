/*
 * File-grid callback that only stores the photo fragment it receives and declares no methods.
 */
package app.crop;

import app.adapter.album.FileGridAdapter;

public class ResultHolder implements FileGridAdapter.FileGridCallback {

    public final AllPhotosFragment fragment;

    public ResultHolder(AllPhotosFragment allPhotosFragment) {
        this.fragment = allPhotosFragment;
    }
}
