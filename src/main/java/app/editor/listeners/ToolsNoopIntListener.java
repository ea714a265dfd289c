package app.editor.listeners;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

/**
 * Takes no action for any value; the activity argument is not stored.
 */
public class ToolsNoopIntListener implements c.h.a.g_2 {
    public ToolsNoopIntListener(ToolsActivity activity) {}

    @Override
    public void a(int which) {
    }
}
