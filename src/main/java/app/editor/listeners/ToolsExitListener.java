package app.editor.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import app.dialog.CancelDownloadDialog;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

/**
 * Cancels the download, then closes the shared cancel-download dialog if it is open.
 */
public class ToolsExitListener implements DialogInterface.OnClickListener{
    private final ToolsActivity activity;

    public ToolsExitListener(ToolsActivity activity) {
        this.activity = activity;
    }

    // onclick listener for dialog actions: cancel download
    public void onClick(DialogInterface dialogInterface, int i) {

        // cancel the download
        ToolsActivity.cancelDownload(this.activity);

        // The download is cancelled regardless. The dialog is touched only while the activity is
        // not finishing and the dialog exists and is showing.
        if (!ToolsActivity.currentActivity.isFinishing()) {
            Dialog dialog = CancelDownloadDialog.dialog;
            if (dialog != null && dialog.isShowing()) {
                CancelDownloadDialog.dialog.dismiss();
            }
        }
    }
}
