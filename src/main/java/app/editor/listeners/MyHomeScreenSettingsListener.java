/*
 * Dialog button handler that opens the system app-details settings page for this app.
 */
package app.editor.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelnozo.icon.design.creator.graphics.maker.activity.MyHomeScreen;

public class MyHomeScreenSettingsListener implements DialogInterface.OnClickListener {
    public final MyHomeScreen screen;

    public MyHomeScreenSettingsListener(MyHomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The "package" URI built from getPackageName points the settings screen at this app's own
        // package.
        Intent i = new Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", this.screen.getPackageName(), null)
        );
        // FLAG_ACTIVITY_NEW_TASK is added so the settings screen opens in its own task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.screen.startActivity(i);
    }
}
