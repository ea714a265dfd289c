package app.editor.listeners;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

/**
 * One-shot pre-draw hook on ToolsActivity.parentLayout.
 */
public class ToolsPreDrawSizeListenerB implements ViewTreeObserver.OnPreDrawListener {
    public final ToolsActivity activity;

    public ToolsPreDrawSizeListenerB(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first limits this to the first frame after layout.
        ToolsActivity.parentLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        final int height = ToolsActivity.parentLayout.getMeasuredHeight();
        final int width  = ToolsActivity.parentLayout.getMeasuredWidth();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Returning true lets the pending frame draw rather than cancelling it.
        return true;
    }
}
