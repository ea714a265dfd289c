/*
 * Base activity that owns a single blocking progress dialog: showProgress opens it,
 * dismissProgress closes and clears it, and onDestroy closes it so no dialog outlives the
 * activity.
 */
package app.editor.listeners;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

public class ProgressDialogActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    public ProgressDialogActivity() {
    }

    /**
     * Shows at most one dialog. Calls made while one is showing are ignored, even with a new
     * message.
     */
    public void showProgress(Activity activity, String msg) {
        try {
            if (progressDialog == null || !progressDialog.isShowing()) {
                // A new dialog replaces any old one that is no longer showing.
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(msg);
                progressDialog.setCancelable(false);
                // Not shown on a finishing activity; exceptions from creating or showing are
                // printed and swallowed.
                if (!activity.isFinishing()) {
                    progressDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgress();
    }

    public void dismissProgress() {
        ProgressDialog dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
