/*
 * Colour-selection listener that ignores every selected colour; its constructor takes the tools
 * activity and keeps nothing.
 */
package app.editor.listeners;

import com.flask.colorpicker.OnColorSelectedListener;
import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class ToolsColorIgnoreListener implements OnColorSelectedListener {
    public ToolsColorIgnoreListener(ToolsActivity activity) {}

    @Override
    public void onColorSelected(int which) {
    }
}
