package app.editor.listeners;

import android.content.DialogInterface;

import app.dialog.CancelDownloadDialog;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

/**
 * Dismisses the dialog held in CancelDownloadDialog.dialog, not the one passed in, whichever button was pressed.
 */
public class CloseCancelDownloadClickListener implements DialogInterface.OnClickListener {

    public CloseCancelDownloadClickListener(ToolsActivity toolsActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        CancelDownloadDialog.dialog.dismiss();
    }
}
