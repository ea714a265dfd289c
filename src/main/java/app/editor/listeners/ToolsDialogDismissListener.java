package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class ToolsDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ToolsDialogDismissListener(ToolsActivity activity, Dialog dialog) {
        // Only the dialog is kept; any click on the view dismisses it.
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
