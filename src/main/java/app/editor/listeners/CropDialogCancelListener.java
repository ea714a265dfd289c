/*
 * Handles a dialog button by resetting the crop activity's permissionDialogShown flag to false, so
 * the permission dialog no longer counts as showing; it makes no dismiss call itself.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.pelnozo.icon.design.creator.graphics.maker.activity.CropImageActivity1;

/**
 * Dialog click listener that clears the dialog-shown flag.
 */
public class CropDialogCancelListener implements DialogInterface.OnClickListener {

    public final CropImageActivity1 activity;

    public CropDialogCancelListener(CropImageActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.permissionDialogShown = false;
    }
}
