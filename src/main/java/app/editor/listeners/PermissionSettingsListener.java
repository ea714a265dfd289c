/*
 * Answers a permission dialog button by dismissing the dialog, clearing the activity's
 * permissionDialogShown flag and opening the system application-details settings page for this
 * app's package, where permissions can be granted by hand.
 */
package app.editor.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelnozo.icon.design.creator.graphics.maker.activity.CropImageActivity1;

/**
 * Dialog click listener that opens this app's details page in the system settings.
 */
public class PermissionSettingsListener implements DialogInterface.OnClickListener {

    public final CropImageActivity1 activity;

    public PermissionSettingsListener(CropImageActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.permissionDialogShown = false;
        // Uri.fromParts builds a "package:" URI from the package name, which is the data form the
        // application-details settings action reads.
        Intent launchIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", activity.getPackageName(), null));
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(launchIntent);
    }
}
