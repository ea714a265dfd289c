/*
 * Leaves the editor. It clears the editing state kept in static fields on ToolsActivity and
 * finishes the tools screen. It also finishes any MainActivity held in that class's static
 * reference, closes the dialog if it is still showing, and marks editing as over.
 */
package app.editor.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.activity.MainActivity;
import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

import app.dialog.EditorState;

public class ExitToolsClickListener implements View.OnClickListener {
    public final ToolsActivity activity;
    public final Dialog dialog;

    public ExitToolsClickListener(ToolsActivity toolsActivity, Dialog dialog) {
        this.activity = toolsActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // These lists and the sticker view are static, so they outlive the activity. Without
        // clearing them here, the next editing session would start with the old stickers,
        // drawables and redo history.
        ToolsActivity.redoStack.clear();
        ToolsActivity.drawables.clear();
        ToolsActivity.stickers.clear();
        ToolsActivity.stickerView.removeAllStickers();
        // The sticker view is unlocked so the next session can edit stickers again.
        ToolsActivity.stickerView.setLocked(false);
        activity.overridePendingTransition(R.anim.left_out, R.anim.right_in);
        activity.finish();
        // This static reference can be null when no main activity was recorded, hence the check
        // before finishing it.
        Activity ac = MainActivity.activityRef;
        if (ac != null) {
            ac.finish();
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Set last, after all screens and the dialog have been closed.
        EditorState.editing = false;
    }
}
