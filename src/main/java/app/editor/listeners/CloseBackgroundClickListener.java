/*
 * Click handler that closes BackgroundActivity.
 */
package app.editor.listeners;

import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.BackgroundActivity;

public class CloseBackgroundClickListener implements View.OnClickListener {
    public final BackgroundActivity activity;

    public CloseBackgroundClickListener(BackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() closes the screen directly, skipping any back-key handling the activity may
        // define.
        activity.finish();
    }
}
