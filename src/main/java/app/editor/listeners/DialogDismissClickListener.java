package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.FullScreenImageActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * Only the dialog is kept; any click on the view dismisses it.
     */
    public DialogDismissClickListener(FullScreenImageActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
