/*
 * Button handler that cancels the dialog it belongs to. The activity passed to the constructor is
 * not kept.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.pelnozo.icon.design.creator.graphics.maker.activity.FullScreenImageActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(FullScreenImageActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel is used rather than dismiss, so any cancel listener on the dialog also runs.
        dialog.cancel();
    }
}
