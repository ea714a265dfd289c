/*
 * Applies the magic threshold live on each progress change. It reads the value from the seek bar
 * itself and shows it as two digits, not halved.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ImageEditorActivity;

public class MagicThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditorActivity activity;

    public MagicThresholdSeekListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.magicSizeText.setText(String.format("%02d", seekBar.getProgress()));
        // The threshold is set before applyThreshold and refresh, so both use the new value.
        activity.editor.setMagicThreshold(seekBar.getProgress());
        activity.editor.applyThreshold();
        activity.editor.refresh();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
