/*
 * Dialog button handler that cancels the clicked dialog and also closes BackgroundActivity's
 * progress dialog if one is open.
 */
package app.editor.listeners;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.pelnozo.icon.design.creator.graphics.maker.activity.BackgroundActivity;

public class CancelProgressClickListener implements DialogInterface.OnClickListener {
    public final BackgroundActivity activity;

    public CancelProgressClickListener(BackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        ProgressDialog progressDialog = activity.progressDialog;
        // The null check covers the case where no progress dialog was ever created, such as before
        // ProgressStartClickListener has run.
        if (progressDialog != null && progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
