package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;
import android.widget.Toast;

import app.dialog.EditorState;
import app.model.TextStyle;
import app.sticker.DrawableSticker;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

/**
 * Drives the shadow radius of the selected text sticker from the seek bar. The sticker bitmap is
 * rebuilt on every progress change and the value is stored per sticker index.
 */
public class ToolsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final ToolsActivity activity;

    public ToolsSeekBarListener(ToolsActivity activity) {
        this.activity = activity;
    }

    /**
     * Only warns. Dragging still goes on, and onProgressChanged applies its own checks.
     */
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (ToolsActivity.stickerView.getCurrentSticker() == null) {
            // If no sticker is selected, show a message to the user
            Toast.makeText(this.activity, "Please Select Sticker", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the final progress at the selected index. It is skipped when shadows is empty;
     * otherwise selectedIndex must be a valid index into it.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Check if there are any shadows
        if (ToolsActivity.shadows.size() != 0) {
            // Set the progress of the shadow for the selected sticker
            ToolsActivity.shadows.set(EditorState.selectedIndex, seekBar.getProgress());
        }
    }

    /**
     * Runs only when unlocked, the view holds stickers and one is selected. Every list here is
     * indexed by EditorState.selectedIndex, so all of them must stay aligned.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Do nothing if the screen is locked or there is no selected sticker
        if (!EditorState.updatingSeekBars && ToolsActivity.stickerView.getStickerSize() != 0 && ToolsActivity.stickerView.getCurrentSticker() != null) {
            // Check if the selected sticker is a text sticker
            if (ToolsActivity.stickers.get(EditorState.selectedIndex).label == "textSticker") {
                Bitmap stickerBitmap = null;
                // The text comes from the stored style, so the rebuilt bitmap keeps the same
                // words.
                this.activity.pendingText = EditorState.textStyles.get(EditorState.selectedIndex).name;
                // The shadow colour is forced to opaque black on every change, whatever it was
                // before.
                EditorState.textStyles.get(EditorState.selectedIndex).shadowColor = Color.BLACK;
                // Progress maps to six stroke steps: 0→0, 1–20→10, 21–40→25, 41–60→40, 61–80→55,
                // 81–100→75. For example, progress 35 gives 25. The same number goes into
                // shadowRadius. The seek bar maximum must not exceed 100, since a higher value
                // matches no branch and leaves the bitmap null for the scaling below.
                if (progress == 0) {
                    // Create a sticker with a text shadow
                    stickerBitmap = ToolsActivity.createStickerBitmap(ToolsActivity.currentActivity, this.activity.pendingText, EditorState.textStyles.get(EditorState.selectedIndex).textColor, EditorState.textStyles.get(EditorState.selectedIndex).typeface, EditorState.textStyles.get(EditorState.selectedIndex).alpha, 0.0f, Color.BLACK, EditorState.textStyles.get(EditorState.selectedIndex).alignment.intValue());
                    EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius = 0;
                }
                if (progress > 0 && progress <= 20) {
                    // Create a sticker with a text shadow
                    stickerBitmap = ToolsActivity.createStickerBitmap(ToolsActivity.currentActivity, this.activity.pendingText, EditorState.textStyles.get(EditorState.selectedIndex).textColor, EditorState.textStyles.get(EditorState.selectedIndex).typeface, EditorState.textStyles.get(EditorState.selectedIndex).alpha, 10.0f, Color.BLACK, EditorState.textStyles.get(EditorState.selectedIndex).alignment.intValue());
                    EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius = 10;
                }
                if (progress > 20 && progress <= 40) {
                    // Create a sticker with a text shadow
                    stickerBitmap = ToolsActivity.createStickerBitmap(ToolsActivity.currentActivity, this.activity.pendingText, EditorState.textStyles.get(EditorState.selectedIndex).textColor, EditorState.textStyles.get(EditorState.selectedIndex).typeface, EditorState.textStyles.get(EditorState.selectedIndex).alpha, 25.0f, Color.BLACK, EditorState.textStyles.get(EditorState.selectedIndex).alignment.intValue());
                    EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius = 25;
                }
                if (progress > 40 && progress <= 60) {
                    // Create a sticker with a text shadow
                    stickerBitmap = ToolsActivity.createStickerBitmap(ToolsActivity.currentActivity, this.activity.pendingText, EditorState.textStyles.get(EditorState.selectedIndex).textColor, EditorState.textStyles.get(EditorState.selectedIndex).typeface, EditorState.textStyles.get(EditorState.selectedIndex).alpha, 40.0f, Color.BLACK, EditorState.textStyles.get(EditorState.selectedIndex).alignment.intValue());
                    EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius = 40;
                }
                if (progress > 60 && progress <= 80) {
                    // Create a sticker with a text shadow
                    stickerBitmap = ToolsActivity.createStickerBitmap(ToolsActivity.currentActivity, this.activity.pendingText, EditorState.textStyles.get(EditorState.selectedIndex).textColor, EditorState.textStyles.get(EditorState.selectedIndex).typeface, EditorState.textStyles.get(EditorState.selectedIndex).alpha, 55.0f, Color.BLACK, EditorState.textStyles.get(EditorState.selectedIndex).alignment.intValue());
                    EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius = 55;
                }
                if (progress > 80 && progress <= 100) {
                    // Create a sticker with a text shadow
                    stickerBitmap = ToolsActivity.createStickerBitmap(ToolsActivity.currentActivity, this.activity.pendingText, EditorState.textStyles.get(EditorState.selectedIndex).textColor, EditorState.textStyles.get(EditorState.selectedIndex).typeface, EditorState.textStyles.get(EditorState.selectedIndex).alpha, 75.0f, Color.BLACK, EditorState.textStyles.get(EditorState.selectedIndex).alignment.intValue());
                    EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius = 75;
                }
                // Scaled to the shared sticker size, so the replacement keeps the same footprint.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(stickerBitmap, ToolsActivity.stickerWidth, ToolsActivity.stickerHeight, true);
                // Create a new BitmapDrawable with the sticker bitmap
                this.activity.pendingDrawable = new BitmapDrawable(this.activity.getResources(), scaledBitmap);
                // Create a new DrawableSticker with the BitmapDrawable
                DrawableSticker copiedSticker = new DrawableSticker(this.activity.pendingDrawable);
                // The static copiedSticker is overwritten here before stickerView.replace reads
                // it.
                ToolsActivity.copiedSticker = copiedSticker;
                copiedSticker.label = "textSticker";
                // The view, the stickers list and the drawables list are all updated at the same
                // index to keep them aligned.
                ToolsActivity.stickerView.replaceStickerKeepState(ToolsActivity.copiedSticker);
                // Replace the selected sticker with the new sticker
                ToolsActivity.stickers.set(EditorState.selectedIndex, ToolsActivity.copiedSticker);
                // Create a new TextStyle object with the updated text style information
                TextStyle textStyle = new TextStyle(this.activity.pendingText, EditorState.textStyles.get(EditorState.selectedIndex).typeface, EditorState.textStyles.get(EditorState.selectedIndex).textColor, EditorState.textStyles.get(EditorState.selectedIndex).shadowColor, EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius, EditorState.textStyles.get(EditorState.selectedIndex).alpha, EditorState.textStyles.get(EditorState.selectedIndex).alignment, EditorState.textStyles.get(EditorState.selectedIndex).letterSpacing);
                // A fresh TextStyle is built from the fields just changed, so the new shadowRadius
                // and shadowColor are kept in the stored entry.
                EditorState.textStyles.set(EditorState.selectedIndex, textStyle);
                // Replace the selected sticker with the new sticker bitmap
                ToolsActivity.drawables.set(EditorState.selectedIndex, this.activity.pendingDrawable);
                // Update the shadow text view with the new shadow value
                ToolsActivity.shadowValueText.setText(String.valueOf(progress));
            }
        }
    }
}
