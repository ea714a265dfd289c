/*
 * Color picker selection handler for the tools screen whose callback does nothing, so selecting a
 * color alone has no effect here.
 */
package app.editor.listeners;

import com.flask.colorpicker.OnColorSelectedListener;
import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class ToolsColorSelectListener implements OnColorSelectedListener {
    public ToolsColorSelectListener(ToolsActivity toolsActivity) {
    }

    @Override
    public void onColorSelected(int color) {
    }
}
