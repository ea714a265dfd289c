/*
 * Button handler that dismisses its dialog without running cancel listeners. The activity argument
 * is ignored.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(ToolsActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
