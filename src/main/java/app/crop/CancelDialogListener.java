/*
 * Dialog button handler that only cancels the dialog; the fragment passed to its constructor is
 * not kept.
 */
package app.crop;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(FavouriteFragment favouriteFragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
