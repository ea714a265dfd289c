/*
 * Color picker confirm handler that fills the tools screen's parent layout with the chosen color
 * and flags EditorState.backgroundChanged.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import app.dialog.EditorState;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class ToolsColorPickListener implements ColorPickerClickListener {
    public ToolsColorPickListener(ToolsActivity toolsActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int color, Integer[] colors) {
        EditorState.backgroundChanged = true;
        // Clears any background drawable, such as an image, before the solid color is applied.
        ToolsActivity.parentLayout.setBackground(null);
        ToolsActivity.parentLayout.invalidate();
        ToolsActivity.parentLayout.setBackgroundColor(color);
    }
}
