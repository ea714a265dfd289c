/*
 * Runs once, on the first global layout of the main layout. It stores the measured height and
 * loads the image to edit into the activity's static bitmap field, then starts the bitmap setup.
 * The source is checked in order: profile.png inside the directory named by the "cropfile" extra,
 * then EditorState's erase bitmap when eraseSticker is set, then profile.png in the app's private
 * "imageDir" directory.
 */
package app.editor.listeners;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.ViewTreeObserver;

import app.dialog.EditorState;
import app.dialog.PrefsHelper;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ImageEditorActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class CropLoadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ImageEditorActivity activity;

    public CropLoadLayoutListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so later layout passes do not repeat the load and
        // setup.
        activity.mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        activity.layoutHeight = activity.mainLayout.getMeasuredHeight();
        Log.e("TAG", "relative height view tree:==>" + activity.layoutHeight);

        Log.e("TAG", "isAlive baaar");

        if (activity.getIntent().hasExtra("cropfile")) {

            File imgFile = new File(activity.getIntent().getStringExtra("cropfile"), "profile.png");
            try (FileInputStream in = new FileInputStream(imgFile)) {
                ImageEditorActivity.bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.e("TAG", "bitmap height:===>" + ImageEditorActivity.bitmap.getHeight());
            Log.e("TAG", "bitmap width:===>" + ImageEditorActivity.bitmap.getWidth());
        } else if (EditorState.eraseSticker) {
            ImageEditorActivity.bitmap = EditorState.eraseBitmap;

        } else {
            Log.e("hasExtra cropfile", "--> else");
            ContextWrapper cw = new ContextWrapper(activity.getApplicationContext());
            File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
            File imgFile = new File(directory, "profile.png");
            try (FileInputStream in = new FileInputStream(imgFile)) {
                ImageEditorActivity.bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // layoutHeight is already stored above, before the bitmap setup starts.
        ImageEditorActivity.postBitmapSetup(activity);
        // The "show_s2" preference flag is set only after the image has been handed to setup.
        PrefsHelper.setFlag(activity, "show_s2");
    }
}
