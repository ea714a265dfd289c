/*
 * When its dialog is dismissed, cancels the activity's collections download task and allows a
 * running task to be interrupted.
 */
package app.editor.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class CancelCollectionsDownloadListener implements DialogInterface.OnDismissListener {
    public final ToolsActivity activity;

    public CancelCollectionsDownloadListener(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        android.util.Log.e("SplashMenuActivity", "onDismissforCollec");
        // Any exception from cancel is caught and printed, including a null task field. Dismissing
        // the dialog therefore does not crash the activity.
        try {
            activity.downloadCollectionsTask.cancel(true);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
