package com.mvc.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image-picker stand-in: a chooser between the photo apps and the camera, whose result comes back
 * to the activity with request code 234, the camera's temporary file, and a picked image decoded
 * no larger than it needs to be.
 */
public class ImagePicker {
    public static final String TAG = "ImagePicker";
    public static final int PICK_IMAGE_ID = 234;
    private static final int MAX_SIDE = 1024;

    public static void pickImage(Activity activity, String chooserTitle) {
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File temporal = getTemporalFile(activity);
        temporal.getParentFile().mkdirs();
        camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temporal));
        Intent chooser = Intent.createChooser(pick, chooserTitle);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        activity.startActivityForResult(chooser, PICK_IMAGE_ID);
    }

    public static File getTemporalFile(Context context) {
        return new File(context.getExternalCacheDir(), "tempImage");
    }

    public static Bitmap getImageResized(Context context, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits 1024. For example, a 3000-pixel
            // side gives 2 and then 4, which decodes at 750. The library instead tries a few fixed
            // sample sizes until the image is wide enough.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + uri, e);
            return null;
        }
    }
}
