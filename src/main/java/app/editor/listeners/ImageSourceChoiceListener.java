/*
 * Handles the tap in the image-source dialog by matching the tapped option's text rather than its
 * position. Both sources clear the two selection flags in GlobalData and record whether the camera
 * path was taken.
 */
package app.editor.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import app.dialog.GlobalData;

import com.mvc.imagepicker.ImagePicker;
import com.pelnozo.icon.design.creator.graphics.maker.activity.GalleryActivity;
import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class ImageSourceChoiceListener implements DialogInterface.OnClickListener {
    private final ToolsActivity activity;
    /**
     * Labels in dialog order; which indexes into this array, so it must match the shown items.
     */
    private final CharSequence[] options;

    public ImageSourceChoiceListener(ToolsActivity activity, CharSequence[] options) {
        this.activity = activity;
        this.options = options;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Labels are compared exactly and case-sensitively; an option with other text does
        // nothing.
        if (this.options[which].equals("Camera")) {
            // "Camera" opens the picker, whose chooser also offers the camera.
            GlobalData.isCameraSelected = false;
            GlobalData.isGallerySelected = false;
            GlobalData.isCameraSource = true;
            ImagePicker.pickImage(ToolsActivity.currentActivity, "Select your image:");
        } else if (this.options[which].equals("Gallery")) {
            // "Gallery" opens the gallery screen.
            GlobalData.isCameraSelected = false;
            GlobalData.isGallerySelected = false;
            GlobalData.isCameraSource = false;
            Intent intent = new Intent(ToolsActivity.currentActivity, GalleryActivity.class);
            // SINGLE_TOP reuses the gallery screen if it is already on top instead of stacking
            // another.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        } else if (this.options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
