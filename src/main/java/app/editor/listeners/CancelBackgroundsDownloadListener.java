/*
 * Cancels the tools screen's background download when its dialog is dismissed by any route,
 * passing true so a running task may be interrupted.
 */
package app.editor.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class CancelBackgroundsDownloadListener implements DialogInterface.OnDismissListener {
    private final ToolsActivity activity;

    public CancelBackgroundsDownloadListener(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Log.e("SplashMenuActivity", "onDismiss");
        // Any exception from the cancel, such as an unset task, is caught and printed so the
        // dismissal goes on.
        try {
            this.activity.downloadBackgroundsTask.cancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
