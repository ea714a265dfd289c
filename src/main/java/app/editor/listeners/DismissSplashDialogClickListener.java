/*
 * Click handler that closes the splash screen dialog given to its constructor.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.SplashHomeActivity;

public class DismissSplashDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissSplashDialogClickListener(SplashHomeActivity splashHomeActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog reference is fixed at construction, so one listener instance serves only that
        // dialog.
        dialog.dismiss();
    }
}
