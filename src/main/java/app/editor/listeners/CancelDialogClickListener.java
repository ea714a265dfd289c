/*
 * Dialog button handler that closes the dialog whose button was pressed, for any button, leaving
 * everything else as it was.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public CancelDialogClickListener(ToolsActivity.DownloadCollectionsTask downloadTask) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
