package app.editor.listeners;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.dialog.EditorState;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

/**
 * One-shot sizing like ToolsLayoutPreDrawListener, except that the parent width comes from
 * EditorState.layoutWidth.
 */
public class ToolsElsePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final ToolsActivity activity;

    public ToolsElsePreDrawListener(ToolsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreDraw() {
        // Removed before anything else so the sizing runs only once.
        ToolsActivity.parentLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        // Get the measured height of the parent layout
        this.activity.layoutHeight = ToolsActivity.parentLayout.getMeasuredHeight();
        // Get the measured width of the parent layout
        this.activity.layoutWidth = ToolsActivity.parentLayout.getMeasuredWidth();
        // The parent gets EditorState.layoutWidth, while the sticker view gets the measured width
        // read above. The two can differ.
        ToolsActivity.parentLayout.getLayoutParams().width = EditorState.layoutWidth;
        // Log the height and width of the parent layout
        Log.e("TAG", "else finalWidth :" + this.activity.layoutWidth + " else finalHeight :" + this.activity.layoutHeight);
        // Create a new FrameLayout LayoutParams with the width and height of the parent layout
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.activity.layoutWidth, this.activity.layoutHeight);
        // Set the layout parameters of the sticker view to the new LayoutParams
        ToolsActivity.stickerView.setLayoutParams(layoutParams);
        // Returning true lets the current frame draw.
        return true;
    }
}
