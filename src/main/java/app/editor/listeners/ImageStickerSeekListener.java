/*
 * Turns seek bar movement into the opacity of the selected image sticker, then redraws the shared
 * sticker view and shows the value in a label. All state it touches is static on ToolsActivity or
 * EditorState. When the drag ends, the final position is stored at EditorState.selectedIndex.
 */
package app.editor.listeners;

import android.util.Log;
import android.widget.SeekBar;
import android.widget.Toast;

import app.dialog.EditorState;
import app.sticker.DrawableSticker;
import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;
import com.pelnozo.icon.design.creator.graphics.maker.stickerView.StickerView;

public class ImageStickerSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ToolsActivity toolsActivity;

    public ImageStickerSeekListener(ToolsActivity toolsActivity) {
        this.toolsActivity = toolsActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Skips while EditorState.updatingSeekBars is set, so bars filled in by code don't rewrite
        // the sticker. It only acts on a current sticker labelled ImageSticker, and the cast
        // assumes that sticker is a DrawableSticker.
        if (!EditorState.updatingSeekBars && ToolsActivity.stickerView.getStickerSize() != 0 && ToolsActivity.stickerView.getCurrentSticker() != null && ((DrawableSticker) ToolsActivity.stickerView.getCurrentSticker()).label.equals("ImageSticker") && ToolsActivity.stickerView.getStickerSize() != 0) {
            // Maps progress 0 to 100 onto alpha 0 to 255 with integer division, so 50 gives 127
            // and 100 gives 255.
            int alpha = (progress * 255) / 100;
            ((DrawableSticker) StickerView.currentSticker).drawable.setAlpha(alpha);
            ToolsActivity.stickerView.invalidate();
            ToolsActivity.imageOpacityValueText.setText(String.valueOf(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (ToolsActivity.stickerView.getCurrentSticker() == null) {
            Toast.makeText(toolsActivity, "Please Select Sticker", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.e("ToolsActivity", "onStopTrackingTouch: " + ToolsActivity.opacities);
        // An empty list is skipped; otherwise selectedIndex must be a valid index or set throws.
        if (ToolsActivity.opacities.size() != 0) {
            ToolsActivity.opacities.set(EditorState.selectedIndex, seekBar.getProgress());
        }
    }
}
