/*
 * Dialog button handler that starts the ads purchase for BackgroundActivity, storing an
 * indeterminate wait dialog in the activity's progressDialog field.
 */
package app.editor.listeners;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.pelnozo.icon.design.creator.graphics.maker.activity.BackgroundActivity;

public class ProgressStartClickListener implements DialogInterface.OnClickListener {
    public final BackgroundActivity activity;

    public ProgressStartClickListener(BackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.progressDialog = ProgressDialog.show(activity.activity, "Please wait", "", true);

        activity.purchaseHelper.purchase(activity.activity, activity.adsProductKey, "");
        // Dismissed as soon as purchase returns, so the wait dialog covers only that call.
        activity.progressDialog.dismiss();
    }
}
