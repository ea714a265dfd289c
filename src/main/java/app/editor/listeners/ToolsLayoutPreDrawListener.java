package app.editor.listeners;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

/**
 * One-shot pre-draw listener that sizes the sticker view to the parent layout's measured width and
 * height.
 */
public class ToolsLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final ToolsActivity activity;

    public ToolsLayoutPreDrawListener(ToolsActivity activity) {
        this.activity = activity;
    }

    /**
     * Removes itself first so the sizing runs only on the first pre-draw. Otherwise the layout
     * changes below would bring it back on every frame.
     */
    public boolean onPreDraw() {
        // Remove the listener to prevent it from being called again
        ToolsActivity.parentLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        // Get the measured height of the parent layout
        this.activity.layoutHeight = ToolsActivity.parentLayout.getMeasuredHeight();
        // Get the measured width of the parent layout
        this.activity.layoutWidth = ToolsActivity.parentLayout.getMeasuredWidth();
        // Log the height and width of the parent layout
        Log.e("TAG", "if finalHeight :" + this.activity.layoutHeight);
        Log.e("TAG", "if finalWidth :" + this.activity.layoutWidth);
        // Only logs; taller and wider layouts follow the same path.
        if (this.activity.layoutHeight > this.activity.layoutWidth) {
            // Log if the image is taller than wide
            Log.e("Image", "Taller");
        }
        // Set the width of the parent layout to its measured width
        ToolsActivity.parentLayout.getLayoutParams().width = this.activity.layoutWidth;
        // Create a new FrameLayout LayoutParams with the width and height of the parent layout
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.activity.layoutWidth, this.activity.layoutHeight);
        // Set the layout parameters of the sticker view to the new LayoutParams
        ToolsActivity.stickerView.setLayoutParams(layoutParams);
        // Returning true lets the current frame draw.
        return true;
    }
}
