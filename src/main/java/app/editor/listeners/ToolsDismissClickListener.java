package app.editor.listeners;

import android.content.DialogInterface;

import app.dialog.CancelDownloadDialog;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class ToolsDismissClickListener implements DialogInterface.OnClickListener {
    public ToolsDismissClickListener(ToolsActivity.DownloadBackgroundsTask downloadTask) {
    }

    /**
     * Dismisses the shared dialog in CancelDownloadDialog.dialog rather than the dialog that received the click.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        CancelDownloadDialog.dialog.dismiss();
    }
}
