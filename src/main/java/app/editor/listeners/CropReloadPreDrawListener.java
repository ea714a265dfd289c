/*
 * Reloads the cropped image once, just before the next draw of the main layout. It refreshes
 * layoutHeight, removes the layout's children, decodes profile.png from the "cropfile" directory
 * into the activity's static bitmap, and starts the bitmap setup. Unlike the layout-time loader,
 * it reads only the "cropfile" extra and has no other source.
 */
package app.editor.listeners;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.ViewTreeObserver;

import app.dialog.PrefsHelper;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ImageEditorActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class CropReloadPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ImageEditorActivity activity;

    public CropReloadPreDrawListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        Log.e("onPreDraw", "--> onPreDraw");
        // The listener unregisters itself at once, so the reload runs for this one draw pass only.
        activity.mainLayout.getViewTreeObserver().removeOnPreDrawListener(this);

        // Re-measured because layoutHeight caps the fitted bitmap height.
        activity.layoutHeight = activity.mainLayout.getMeasuredHeight();
        Log.e("before mainLayout", "--> " + activity.mainLayout.getChildCount());

        // Clearing the children keeps a newly added EraserView view from stacking on the old one.
        activity.mainLayout.removeAllViews();
        Log.e("after mainLayout", "--> " + activity.mainLayout.getChildCount());

        File imgFile = new File(activity.getIntent().getStringExtra("cropfile"), "profile.png");
        try (FileInputStream in = new FileInputStream(imgFile)) {
            ImageEditorActivity.bitmap = BitmapFactory.decodeStream(in);
            Log.e("bitmap", "--> " + ImageEditorActivity.bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        ImageEditorActivity.postBitmapSetup(activity);
        PrefsHelper.setFlag(activity, "show_s2");

        // Returning true lets the pending draw go ahead.
        return true;
    }
}
