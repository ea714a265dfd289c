/*
 * Dialog button handler that closes the dialog whose button was pressed, for any button, with no
 * other effect on the tools screen.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class CancelToolsDialogClickListener implements DialogInterface.OnClickListener {
    public CancelToolsDialogClickListener(ToolsActivity.DownloadBackgroundsTask downloadTask) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
