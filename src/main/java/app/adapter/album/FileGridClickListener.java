/*
 * Handles a grid tap by storing the position on the AllPhotosFragment reached through the
 * adapter's callback, clearing GlobalData.itemOpened, and then calling
 * AllPhotosFragment.showAdThenOpen.
 */
package app.adapter.album;

import android.view.View;

import app.crop.AllPhotosFragment;
import app.crop.ResultHolder;
import app.dialog.GlobalData;

public class FileGridClickListener implements View.OnClickListener {

    // Fields
    public final FileGridAdapter adapter;
    public final int position;

    // Constructor
    public FileGridClickListener(FileGridAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        FileGridAdapter.FileGridCallback listener = adapter.listener;
        int pos = position;
        // The callback must be a ResultHolder, or this cast throws ClassCastException.
        AllPhotosFragment fragment = ((ResultHolder) listener).fragment;
        // The position is stored before showAdThenOpen runs, so it is already set when that call
        // needs it.
        fragment.selectedPosition = pos;
        GlobalData.itemOpened = false;
        AllPhotosFragment.showAdThenOpen(fragment);
    }
}
