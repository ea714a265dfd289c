/*
 * Dialog button handler that confirms stopping a collections download: it cancels the download for
 * the task's outer activity and then closes the shared cancel-download dialog.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import app.dialog.CancelDownloadDialog;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class ConfirmExitClickListener implements DialogInterface.OnClickListener {
    public final ToolsActivity.DownloadCollectionsTask listener;

    public ConfirmExitClickListener(ToolsActivity.DownloadCollectionsTask listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ToolsActivity.cancelDownload(listener.outer);
        // Skipped while ToolsActivity.currentActivity is finishing; null and isShowing checks
        // cover a dialog never built or already closed.
        if (!ToolsActivity.currentActivity.isFinishing()) {
            Dialog dialog = CancelDownloadDialog.dialog;
            if (dialog != null && dialog.isShowing()) {
                CancelDownloadDialog.dialog.dismiss();
            }
        }
    }
}
