package app.editor.listeners;

import android.content.DialogInterface;

import app.dialog.CancelDownloadDialog;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

/**
 * Dismisses the dialog held in CancelDownloadDialog.dialog, not the one passed in, whichever button was pressed.
 */
public class ToolsDialogDismissListener2 implements DialogInterface.OnClickListener {

    public ToolsDialogDismissListener2(ToolsActivity toolsActivity) {
    }

    // This method is called when the user clicks on a button in the dialog.
    // The "i" parameter contains the index of the button that was clicked.
    public void onClick(DialogInterface dialogInterface, int i) {
        // Dismiss the dialog.
        CancelDownloadDialog.dialog.dismiss();
    }
}
