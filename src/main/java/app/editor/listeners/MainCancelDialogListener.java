/*
 * Dialog button handler that cancels its own dialog. It also dismisses the main activity's
 * progress dialog, but only when one exists and is showing.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.pelnozo.icon.design.creator.graphics.maker.activity.MainActivity;

public class MainCancelDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainCancelDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
