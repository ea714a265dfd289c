package app.editor.listeners;

import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.MyHomeScreen;

/**
 * "Yes" on the exit dialog: leaves the app, closing every screen of it.
 */
public class ExitClickListener implements View.OnClickListener {
    public final MyHomeScreen activity;

    public ExitClickListener(MyHomeScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
