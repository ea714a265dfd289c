/*
 * Click handler that closes ShapeActivity.
 */
package app.editor.listeners;

import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ShapeActivity;

public class CloseShapeClickListener implements View.OnClickListener {
    public final ShapeActivity activity;

    public CloseShapeClickListener(ShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // finish() closes the screen directly, skipping any back-key handling the activity may
        // define.
        activity.finish();
    }
}
