/*
 * Dialog button listener that only cancels its own dialog; the fragment given to the constructor
 * is not kept.
 */
package app.crop;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(AllPhotosFragment allPhotosFragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
