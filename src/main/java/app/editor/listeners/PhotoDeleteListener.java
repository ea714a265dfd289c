/*
 * Confirm handler for deleting a photo in the full-screen viewer. It removes the database row for
 * the current page's path, deletes the file at the given position and its media store entry, then
 * drops it from the list and rebinds the pager. If the list ends up empty, the viewer is closed
 * through onBackPressed. The dialog is cancelled whether or not anything was deleted.
 */
package app.editor.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.pelnozo.icon.design.creator.graphics.maker.activity.FullScreenImageActivity;

import java.io.File;

public class PhotoDeleteListener implements DialogInterface.OnClickListener {
    public final FullScreenImageActivity activity;
    public final int position;

    public PhotoDeleteListener(FullScreenImageActivity activity, int pos) {
        this.activity = activity;
        this.position = pos;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The database row is looked up by the current pager item's path, read before the list
        // changes.
        activity.dbHelper.deleteByPath(String.valueOf(activity.imageList.get(activity.viewpager.getCurrentItem())));
        android.util.Log.e("TAG", "al_my_photos.size():" + activity.imageList.size());
        // This guard keeps get(position) from running on an empty list.
        if (activity.imageList.size() > 0) {
            boolean isDeleted = activity.imageList.get(position).delete();
            Log.e("TAG", "isDeleted:" + isDeleted);
            // The media store entry and the list entry are removed only when the file was actually
            // deleted.
            if (isDeleted) {
                FullScreenImageActivity activity_object = activity;
                activity_object.deleteImageFromMediaStore(activity.imageList.get(position).getAbsolutePath());
                File file = new File(String.valueOf(activity.imageList.get(activity.viewpager.getCurrentItem())));
                if (file.exists()) {
                    android.util.Log.e("TAG", "img:" + file);
                    file.delete();
                }
                // After this removal, later items shift down by one index.
                activity.imageList.remove(position);
                if (activity.imageList.size() == 0) {
                    activity.onBackPressed();
                }
                activity.photoAdapter.notifyDataSetChanged();
                // Setting the adapter again rebuilds the pages from the shortened list.
                activity.viewpager.setAdapter(activity.photoAdapter);
                // Shows the page before the removed one; for example, deleting index 3 moves to
                // index 2.
                activity.viewpager.setCurrentItem(position - 1);
                // The page label is refreshed from the item the pager actually settled on.
                activity.updatePageText(activity, activity.viewpager.getCurrentItem());
            }
        }

        // Closes the dialog on every path, including when the list was empty or the delete failed.
        dialogInterface.cancel();
    }

}
