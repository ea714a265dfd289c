/*
 * Updates the brush size live from a seek bar. When a drag ends, it saves the bar's value under
 * the preference key for the current editor mode.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import app.dialog.PrefsHelper;
import app.view.EraserView;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ImageEditorActivity;

public class EraserSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditorActivity activity;

    public EraserSizeSeekListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.eraserSizeText.setText(String.format("%02d", progress / 2));
        // The full progress becomes the brush size, while the label shows half: progress 30 shows
        // "15".
        activity.editor.setBrushSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress;

        // Only mode 0 and repair mode save a size; in any other mode, a finished drag saves
        // nothing.
        if (activity.editor.getMode() == 0) {
            progress = activity.eraserSeekBar.getProgress();
            PrefsHelper.saveInt(ImageEditorActivity.activityRef, "eraser_size", progress);

        } else if (activity.editor.getMode() == EraserView.MODE_REPAIR) {
            progress = activity.eraserSeekBar.getProgress();
            PrefsHelper.saveInt(ImageEditorActivity.activityRef, "repair_size", progress);
        }
    }
}
