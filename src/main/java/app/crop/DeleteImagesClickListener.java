package app.crop;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;

import c.g.A;

import java.io.File;

public class DeleteImagesClickListener implements DialogInterface.OnClickListener {

    public final ImagePickerFragment fragment;

    public DeleteImagesClickListener(ImagePickerFragment imagePickerFragment) {
        this.fragment = imagePickerFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i_2) {


        // Each entry is deleted twice, through its string path and through a cast. The list must
        // therefore hold File objects, and the second delete just returns false.
        for (int i_22 = 0; i_22 < ImagePickerFragment.getSelectedFiles(fragment).size(); i_22++) {
            File f = new File(String.valueOf(ImagePickerFragment.getSelectedFiles(fragment).get(i_22)));
            Log.e("images file 12345 :  ", " ==============" + ImagePickerFragment.getSelectedFiles(fragment).get(i_22) + "  -----------" + f.toString());
            f.delete();
            ((File) ImagePickerFragment.getSelectedFiles(fragment).get(i_22)).delete();
            // Scanning the removed path lets the media store drop its entry for the file.
            MediaScannerConnection.scanFile(A.c(), new String[]{f.getAbsolutePath()}, (String[]) null, new MediaScanCallback(this));
        }
        ImagePickerFragment.getSelectedFiles(this.fragment).clear();
        fragment.fileAdapter.c();

        Log.e("count", "" + fragment.fileAdapter.a());
        // With no items left, the delete button is dimmed and disabled, and the empty view
        // replaces the content.
        if (fragment.fileAdapter.a() == 0) {
            Log.e("count1", "" + fragment.fileAdapter.a());

            fragment.deleteButton.setAlpha(0.5f);
            fragment.deleteButton.setEnabled(false);
            ImagePickerFragment.getContentView(fragment).setVisibility(View.GONE);
            ImagePickerFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
        }
        if (ImagePickerFragment.getSelectedFiles(fragment).size() == 0) {
            fragment.deleteButton.setAlpha(0.5f);
            fragment.deleteButton.setEnabled(false);
            ImagePickerFragment.getContentView(fragment).setVisibility(View.GONE);
            ImagePickerFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
        }
       // The list is rebuilt after the deletions, and the selection is cleared again so it stays
       // empty after the refresh.
       ImagePickerFragment.updateFileList(fragment);
        ImagePickerFragment.getLoader(fragment).a.a();
        ImagePickerFragment.getSelectedFiles(this.fragment).clear();
        dialogInterface.cancel();
    }
}
