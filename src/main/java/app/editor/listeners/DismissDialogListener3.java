package app.editor.listeners;

import android.content.DialogInterface;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

/**
 * Closes the dialog whichever button was pressed. The activity argument is not stored.
 */
public class DismissDialogListener3 implements DialogInterface.OnClickListener {
    public DismissDialogListener3(ToolsActivity toolsActivity) {
    }

    // This method is called when the user clicks on a button in the dialog.
    // The "i" parameter contains the index of the button that was clicked.
    public void onClick(DialogInterface dialogInterface, int i) {
        // Dismiss the dialog.
        dialogInterface.dismiss();
    }
}
