package imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Image-picker stand-in: a chooser between the photo apps and the camera, whose result comes back
 * to the activity with request code 234. The camera writes to the picker's temporary file.
 */
public class FileUtils {
    public static final int PICK_IMAGE_ID = 234;

    public static void openCamera(Activity activity, String chooserTitle) {
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File temporal = c.m.a.a_2.a(activity);
        temporal.getParentFile().mkdirs();
        camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temporal));
        Intent chooser = Intent.createChooser(pick, chooserTitle);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        activity.startActivityForResult(chooser, PICK_IMAGE_ID);
    }
}
