/*
 * Positive-button handler of the delete-all dialog. It empties the favourites store, and if the
 * count then reads 0 it dims and disables the delete button and swaps the photo area for the empty
 * layout.
 */
package app.crop;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

public class DeleteAllListener implements DialogInterface.OnClickListener {
    public final FavouriteFragment fragment;

    public DeleteAllListener(FavouriteFragment favouriteFragment) {
        this.fragment = favouriteFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.favouriteDatabase.deleteAll();
        Log.e("count", "" + fragment.favouriteDatabase.getCount());
        // The view changes only when getCount returns 0 after deleteAll. The dialog is cancelled
        // either way.
        if (fragment.favouriteDatabase.getCount() == 0L) {
            Log.e("count1", "" + fragment.favouriteDatabase.getCount());
            fragment.deleteAllButton.setAlpha(0.5f);
            fragment.deleteAllButton.setEnabled(false);
            fragment.photoContainer.setVisibility(View.GONE);
            fragment.noPhotosLayout.setVisibility(View.VISIBLE);
        }
        dialogInterface.cancel();
    }
}
