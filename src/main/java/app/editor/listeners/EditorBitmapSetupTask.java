/*
 * Shares its results through static state. The scaled bitmap replaces ImageEditorActivity.bitmap
 * and the fitted height goes to GlobalData.scaledHeight, while the width is stored on the
 * activity. The last steps read and then clear the GlobalData flags isFromHomeAgain and
 * resetPending, so each flag affects one setup run only.
 */
package app.editor.listeners;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import app.dialog.GlobalData;
import app.view.EraserView;

import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.activity.ImageEditorActivity;

/**
 * Fits the loaded bitmap into the main layout, adds the EraserView view and restores tab state. It
 * expects layoutHeight to already hold the measured layout height.
 */
public class EditorBitmapSetupTask implements Runnable {
    public final ImageEditorActivity activity;

    public EditorBitmapSetupTask(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void run() {
        activity.viewWidth = activity.getResources().getDisplayMetrics().widthPixels;

        activity.viewHeight = activity.layoutHeight;

        // fit the bitmap to the screen width, capped at the measured layout height
        int imageWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int sH = ImageEditorActivity.bitmap.getHeight();
        int sW = ImageEditorActivity.bitmap.getWidth();
        // This is the height at full screen width with the bitmap's aspect ratio. A 1080 px screen
        // and a 500x1000 bitmap give 2160; with a layoutHeight of 1600, the cap below applies.
        int height = (imageWidth * sH) / sW;

        if (height <= activity.layoutHeight) {
            GlobalData.scaledHeight = height;
        } else {
            GlobalData.scaledHeight = activity.layoutHeight;
        }
        // The width is recomputed from the capped height and rounded up, so the aspect ratio
        // holds: 1600 * 500 / 1000 gives 800.
        activity.scaledWidth = (int) Math.ceil((float) GlobalData.scaledHeight * ImageEditorActivity.bitmap.getWidth() / ImageEditorActivity.bitmap.getHeight());
        ImageEditorActivity.bitmap = Bitmap.createScaledBitmap(
                ImageEditorActivity.bitmap,
                activity.scaledWidth,
                GlobalData.scaledHeight,
                true
        );

        // The view itself spans viewWidth x viewHeight, the screen width and layout height, while
        // the bitmap inside it keeps its own scaled size.
        activity.editor = new EraserView(activity, ImageEditorActivity.bitmap, activity.scaledWidth, GlobalData.scaledHeight, activity.viewWidth, activity.viewHeight);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(activity.viewWidth, activity.viewHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.editor.setLayoutParams(layoutParams);
        activity.mainLayout.addView(activity.editor);
        activity.editor.setMode(EraserView.MODE_MAGIC);

        activity.bottomSeekBarText.setText(activity.getResources().getString(R.string.Magic_Size));
        activity.bottomBar.setVisibility(View.GONE);
        activity.magicLayout.setVisibility(View.VISIBLE);

        // The default circle space is 20; a return from home replaces it below with the offset
        // bar's progress.
        activity.editor.setCircleSpace(20);

        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        Log.e("setBitmapHeightAndWidth isFromHomeAgain", "--> " + GlobalData.isFromHomeAgain);
        // The first setup builds the tabs. A setup after a pause only clears isPaused and leaves
        // the existing tabs as they were.
        if (!GlobalData.isFromHomeAgain) {
            if (!activity.isPaused) {
                activity.initTabs();

            } else {
                activity.isPaused = false;
            }
        } else {
            if (activity.tabLayout != null && activity.magicTab != null) {
                activity.magicTab.select();
            }
            activity.editor.setCircleSpace(activity.offsetSeekBar.getProgress());
        }
        GlobalData.isFromHomeAgain = false;
        GlobalData.resetPending = false;
    }
}
