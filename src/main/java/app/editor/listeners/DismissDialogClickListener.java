package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.MyHomeScreen;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * The screen argument is not kept. Only the dialog passed here is dismissed on click.
     */
    public DismissDialogClickListener(MyHomeScreen screen, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
