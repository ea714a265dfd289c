/*
 * When the colour picker is confirmed, it marks the background as changed in EditorState and
 * paints ToolsActivity's static parentLayout with the chosen colour.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import app.dialog.EditorState;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class ToolsColorPickerListener implements ColorPickerClickListener {
    public ToolsColorPickerListener(ToolsActivity activity) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int color, Integer[] colors) {
        EditorState.backgroundChanged = true;
        // The old background drawable is removed before the new colour is set.
        ToolsActivity.parentLayout.setBackground(null);
        ToolsActivity.parentLayout.invalidate();
        ToolsActivity.parentLayout.setBackgroundColor(color);
    }
}
