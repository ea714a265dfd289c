/*
 * Dialog button handler that starts a purchase of the activity's adsProductKey through its
 * billingProcessor. The purchase call is wrapped in a "Please wait" progress dialog.
 */
package app.editor.listeners;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.pelnozo.icon.design.creator.graphics.maker.activity.MainActivity;

public class MainProgressDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainProgressDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.progressDialog = ProgressDialog.show(MainActivity.activityRef, "Please wait", "", true);
        activity.billingProcessor.purchase(MainActivity.activityRef, activity.adsProductKey, "");
        // The progress dialog is dismissed as soon as purchase() returns.
        activity.progressDialog.dismiss();
    }
}
