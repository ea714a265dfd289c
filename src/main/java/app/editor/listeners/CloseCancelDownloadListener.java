/*
 * When the dialog this is attached to is dismissed, also closes the shared
 * CancelDownloadDialog.dialog if it exists and is still showing, logging and swallowing any
 * exception from doing so.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import app.dialog.CancelDownloadDialog;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class CloseCancelDownloadListener implements DialogInterface.OnDismissListener {
    public CloseCancelDownloadListener(ToolsActivity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            if (null != CancelDownloadDialog.dialog && CancelDownloadDialog.dialog.isShowing()) {
                CancelDownloadDialog.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
