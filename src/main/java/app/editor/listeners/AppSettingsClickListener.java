/*
 * Dialog button handler that opens the system app-details settings screen for this app's own
 * package.
 */
package app.editor.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final ToolsActivity activity;

    public AppSettingsClickListener(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Uri.fromParts builds a "package:" URI with the app's package name, which the settings
        // action uses to pick the app to show.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
