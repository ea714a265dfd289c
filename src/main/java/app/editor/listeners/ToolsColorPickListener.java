package app.editor.listeners;

import android.content.DialogInterface;

import app.dialog.EditorState;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class ToolsColorPickListener implements c.h.a.a.a_2 {
    public ToolsColorPickListener(ToolsActivity toolsActivity) {
    }

    /**
     * Applies the picked color to the editor's parent layout. The colors array is ignored.
     */
    @Override
    public void a(DialogInterface dialogInterface, int color, Integer[] colors) {
        // Record that a plain colour now fills the background.
        EditorState.backgroundChanged = true;
        // Drop the current background drawable, then apply the picked colour.
        ToolsActivity.parentLayout.setBackground(null);
        ToolsActivity.parentLayout.invalidate();
        ToolsActivity.parentLayout.setBackgroundColor(color);
    }
}
