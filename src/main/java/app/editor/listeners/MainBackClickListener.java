/*
 * A click on the attached view runs the main activity's onBackPressed, the same handling as the
 * system back button.
 */
package app.editor.listeners;

import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.MainActivity;

public class MainBackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainBackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
