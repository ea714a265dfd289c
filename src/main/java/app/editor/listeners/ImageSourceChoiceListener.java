package app.editor.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import app.dialog.GlobalData;

import com.mvc.imagepicker.ImagePicker;
import com.pelnozo.icon.design.creator.graphics.maker.activity.GalleryActivity;
import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

/**
 * Options are matched by exact label text, so they must read "Camera", "Gallery" or "Cancel". Any
 * other label does nothing.
 */
public class ImageSourceChoiceListener implements DialogInterface.OnClickListener {
    // Create a reference to the parent ToolsActivity
    private final ToolsActivity activity;
    // Create a list of options to choose from
    private final CharSequence[] options;

    // Constructor to initialize the reference to the parent ToolsActivity and the list of options
    public ImageSourceChoiceListener(ToolsActivity activity, CharSequence[] options) {
        this.activity = activity;
        this.options = options;
    }

    /**
     * which must be a valid index into options.
     */
    public void onClick(DialogInterface dialog, int which) {
        // Check which option was clicked
        if (this.options[which].equals("Camera")) {
            // If the clicked option is "Camera", set the selected source to camera
            // and launch the camera
            GlobalData.isCameraSelected = false;
            // Both selection flags are cleared for either source; only isCameraSource tells the
            // two paths apart.
            GlobalData.isGallerySelected = false;
            ToolsActivity.echoText(activity, "camera");
            GlobalData.isCameraSource = true;
            ImagePicker.pickImage(ToolsActivity.currentActivity, "Select your image:");
        } else if (this.options[which].equals("Gallery")) {
            // If the clicked option is "Gallery", set the selected source to gallery
            // and open the gallery screen
            GlobalData.isCameraSelected = false;
            GlobalData.isGallerySelected = false;
            ToolsActivity.echoText(activity, "gallery");
            GlobalData.isCameraSource = false;
            Intent intent = new Intent(ToolsActivity.currentActivity, GalleryActivity.class);
            intent.setFlags(536870912);
            // Started with startActivity, so no result returns to this listener.
            activity.startActivity(intent);
        } else if (this.options[which].equals("Cancel")) {
            // Close the dialog
            dialog.dismiss();
        }
    }
}
