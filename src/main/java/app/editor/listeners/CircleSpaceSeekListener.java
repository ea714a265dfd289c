/*
 * Shows half the seek bar's progress as a two-digit label and, only when the editor is in mode 0
 * or repair mode, passes the full progress on as the editor's circle space.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import app.view.EraserView;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ImageEditorActivity;

public class CircleSpaceSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditorActivity activity;

    public CircleSpaceSeekListener(ImageEditorActivity imageEditorActivity) {
        this.activity = imageEditorActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label shows progress / 2 while the editor gets the full value: progress 45 shows
        // "22" and sets circle space 45.
        activity.offsetText.setText(String.format("%02d", progress / 2));

        if (activity.editor.getMode() == 0
                || EraserView.MODE_REPAIR == activity.editor.getMode()) {
            activity.editor.setCircleSpace(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
