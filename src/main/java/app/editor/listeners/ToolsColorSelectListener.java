package app.editor.listeners;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

/**
 * Keeps no reference to the activity passed in.
 */
public class ToolsColorSelectListener implements c.h.a.g_2 {
    public ToolsColorSelectListener(ToolsActivity toolsActivity) {
    }

    /**
     * The selected color is ignored.
     */
    @Override
    public void a(int color) {
    }
}
