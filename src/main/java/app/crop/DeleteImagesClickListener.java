/*
 * Dialog button listener that deletes each file the photo fragment has selected and asks the media
 * scanner to rescan each path. It then empties the selection, refreshes the file list and adapter,
 * and closes the dialog. When nothing is left it greys out and disables the delete button and
 * swaps the content view for the empty view.
 */
package app.crop;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;

import com.facebook.FacebookSdk;

import java.io.File;

public class DeleteImagesClickListener implements DialogInterface.OnClickListener {

    public final AllPhotosFragment fragment;

    public DeleteImagesClickListener(AllPhotosFragment allPhotosFragment) {
        this.fragment = allPhotosFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        for (int i = 0; i < fragment.selectedFiles.size(); i++) {
            // Each entry is deleted twice, once through a File rebuilt from its string form and
            // once by casting it to File, so every entry must be a File or the cast throws.
            File f = new File(String.valueOf(fragment.selectedFiles.get(i)));
            Log.e("images file 12345 :  ", " ==============" + fragment.selectedFiles.get(i) + "  -----------" + f.toString());
            f.delete();
            ((File) fragment.selectedFiles.get(i)).delete();
            // The scan lets the media store register the removed path; the callback given to it
            // does nothing.
            MediaScannerConnection.scanFile(FacebookSdk.getApplicationContext(), new String[]{f.getAbsolutePath()}, null, new MediaScanCallback(this));
        }
        this.fragment.selectedFiles.clear();
        fragment.fileAdapter.notifyDataSetChanged();

        Log.e("count", "" + fragment.fileAdapter.getItemCount());
        if (fragment.fileAdapter.getItemCount() == 0) {
            Log.e("count1", "" + fragment.fileAdapter.getItemCount());

            fragment.deleteButton.setAlpha(0.5f);
            fragment.deleteButton.setEnabled(false);
            fragment.contentView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
        // The selection was cleared above, so this branch runs on every click, hiding the content
        // and disabling delete whatever files remain.
        if (fragment.selectedFiles.size() == 0) {
            fragment.deleteButton.setAlpha(0.5f);
            fragment.deleteButton.setEnabled(false);
            fragment.contentView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
       AllPhotosFragment.updateFileList(fragment);
        fragment.fileAdapter.notifyDataSetChanged();
        this.fragment.selectedFiles.clear();
        dialogInterface.cancel();
    }
}
