/*
 * One-shot pre-draw listener on ToolsActivity's static parentLayout. It unregisters itself on the
 * first draw pass and returns true so that draw goes ahead; it does nothing else.
 */
package app.editor.listeners;

import android.view.ViewTreeObserver;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class ToolsPreDrawIdleListener implements ViewTreeObserver.OnPreDrawListener {
    public final ToolsActivity activity;

    public ToolsPreDrawIdleListener(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        ToolsActivity.parentLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
