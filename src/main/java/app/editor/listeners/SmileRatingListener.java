/*
 * Handles a smiley chosen in the rating dialog. Ratings 3 and 4 are passed to rateAppAndDismiss,
 * while 0, 1 and 2 close the dialog with a thanks toast. Any other value returns and leaves the
 * dialog open.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.widget.Toast;

import com.hsalf.smilerating.SmileRating;
import com.pelnozo.icon.design.creator.graphics.maker.activity.FullScreenImageActivity;

public class SmileRatingListener implements SmileRating.OnSmileySelectionListener {
    public final Dialog dialog;
    public final FullScreenImageActivity activity;

    public SmileRatingListener(FullScreenImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSmileySelected(int rating, boolean reselected) {
        // A rating of 0 skips both checks and falls through to the shared dismiss at the end.
        if (rating != 0) {
            if (rating != 1) {
                switch (rating) {
                    case 3:
                    case 4:
                        // The dialog is passed along so the activity can close it after starting
                        // the rating flow.
                        activity.rateAppAndDismiss(dialog);
                        return;
                    case 2:
                        // Leaving the switch sends rating 2 to the shared dismiss and toast below.
                        break;
                    default:
                        // Any rating outside 0 to 4 returns here without closing the dialog or
                        // showing a toast.
                        return;
                }
            } else {
                Toast.makeText(activity, "Thanks for review", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }
        }

        // Reached only for ratings 0 and 2. Here the dialog is dismissed before the toast is
        // shown, the reverse of the order used for rating 1.
        dialog.dismiss();
        Toast.makeText(activity, "Thanks for review", Toast.LENGTH_SHORT).show();
    }
}
