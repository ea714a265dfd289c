package app.editor.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

/**
 * On dismissal, stops the activity's background download task.
 */
public class ToolsDismissListener2  implements DialogInterface.OnDismissListener {
    // Create a reference to the parent ToolsActivity
    private final ToolsActivity activity;

    // Constructor to initialize the reference to the parent ToolsActivity
    public ToolsDismissListener2(ToolsActivity activity) {
        this.activity = activity;
    }

    // onDismiss is called when the user takes some action to dismiss the dialog
    public void onDismiss(DialogInterface dialogInterface) {
        Log.e("SplashMenuActivity", "onDismiss");
        // cancel(true) allows the running task to be interrupted. Any exception from getting or
        // cancelling the task is printed and swallowed, so dismissal always completes.
        try {
            // Cancel the download task
            this.activity.downloadBackgroundsTask.cancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
