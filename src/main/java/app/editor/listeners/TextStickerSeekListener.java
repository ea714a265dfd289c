/*
 * Drives text sticker opacity from a seek bar by rendering the sticker's text again through
 * ToolsActivity.createStickerBitmap and wrapping the result in a new DrawableSticker. Each
 * progress change reads the current TextStyle, writes the chosen alpha back, and swaps the new
 * sticker into the view, so later edits start from the updated state. A drag start only warns when
 * nothing is selected. A drag end records the bar position in ToolsActivity.textOpacities at the
 * same index.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.Toast;

import app.dialog.EditorState;
import app.model.TextStyle;
import app.sticker.DrawableSticker;
import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

/**
 * Re-renders the selected text sticker whenever the bar moves, with an opacity taken from the
 * progress. It keeps stickers, textStyles and drawables in step at EditorState.selectedIndex,
 * so all three lists must share the same indexing.
 */
public class TextStickerSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Used to set copiedText, to get resources for the drawable and as the toast context; the
     * sticker lists read here are static fields instead.
     */
    public final ToolsActivity toolsActivity;

    public TextStickerSeekListener(ToolsActivity toolsActivity) {
        this.toolsActivity = toolsActivity;
    }

    /**
     * Runs on every progress change, whether from the user or from code, since fromUser is not
     * read; the guard below is what filters out calls made while bars are being filled in.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Logs the seek bar object itself, at error level, on every call, before any check.
        Log.e("onSeeking: ", "opacityBar1 ==> " + ToolsActivity.opacitySeekBar);
        // Skips while EditorState.updatingSeekBars is set, and otherwise needs a selected sticker
        // labelled textSticker and a non-empty drawables list. The cast assumes the current
        // sticker is a DrawableSticker; a sticker of another class would throw ClassCastException
        // here.
        if (!EditorState.updatingSeekBars && ToolsActivity.stickerView.getStickerSize() != 0 && ToolsActivity.stickerView.getCurrentSticker() != null && ((DrawableSticker) ToolsActivity.stickerView.getCurrentSticker()).label.equals("textSticker") && ToolsActivity.drawables.size() != 0) {
            // Progress must be within 0 to 100, the only range the branches cover; any other value
            // leaves bitmap null when it reaches the scaling call below.
            Bitmap bitmap = null;
            Log.e("SIZE", "======> " + ToolsActivity.stickerView.getCurrentSticker().getWidth() + "" + "height=======> " + ToolsActivity.stickerView.getCurrentSticker().getHeight());
            Log.e("ToolsActivity", "onProgressChanged: " + EditorState.selectedIndex);
            // The text comes from the stored style at selectedIndex, not from the sticker, so the
            // style list must already hold this sticker's text.
            toolsActivity.copiedText = EditorState.textStyles.get(EditorState.selectedIndex).name;
            // Progress maps to opacity in steps of 0.1 per 10 units, rounding up. So 0 gives 0.0,
            // 1 to 10 give 0.1, 15 gives 0.2 and 95 gives 1.0. Each branch also writes that
            // opacity into the style, so the copied style below picks it up.
            if (progress == 0) {
                // Every branch passes the same text, colour, typeface, shadow and alignment from
                // the current style, and only the opacity argument changes.
                bitmap = ToolsActivity.createStickerBitmap(ToolsActivity.currentActivity,toolsActivity.copiedText,
                    EditorState.textStyles.get(EditorState.selectedIndex).textColor,
                    EditorState.textStyles.get(EditorState.selectedIndex).typeface,
                    0.0f,
                    EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius,
                    EditorState.textStyles.get(EditorState.selectedIndex).shadowColor,
                    EditorState.textStyles.get(EditorState.selectedIndex).alignment);
                // The alpha must be stored before the TextStyle copy below, which reads it back;
                // the render call has already received the same value directly.
                EditorState.textStyles.get(EditorState.selectedIndex).alpha = 0.0f;
            } else if (progress > 0 && progress <= 10) {
                // For example, progress 7 lands here and renders at 0.1; 10 is the top of this
                // range, and 11 moves to 0.2.
                bitmap = ToolsActivity.createStickerBitmap(ToolsActivity.currentActivity,
                        toolsActivity.copiedText,
                     EditorState.textStyles.get(EditorState.selectedIndex).textColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).typeface,
                        0.1f,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).alignment);
                EditorState.textStyles.get(EditorState.selectedIndex).alpha = 0.1f;
            } else if (progress > 10 && progress <= 20) {
                bitmap = ToolsActivity.createStickerBitmap(ToolsActivity.currentActivity,
                        toolsActivity.copiedText,
                     EditorState.textStyles.get(EditorState.selectedIndex).textColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).typeface,
                        0.2f,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).alignment);
                EditorState.textStyles.get(EditorState.selectedIndex).alpha = 0.2f;
            } else if (progress > 20 && progress <= 30) {
                bitmap = ToolsActivity.createStickerBitmap(ToolsActivity.currentActivity,
                        toolsActivity.copiedText,
                     EditorState.textStyles.get(EditorState.selectedIndex).textColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).typeface,
                        0.3f,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).alignment);
                EditorState.textStyles.get(EditorState.selectedIndex).alpha = 0.3f;
            } else if (progress > 30 && progress <= 40) {
                bitmap = ToolsActivity.createStickerBitmap(ToolsActivity.currentActivity,
                        toolsActivity.copiedText,
                     EditorState.textStyles.get(EditorState.selectedIndex).textColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).typeface,
                        0.4f,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).alignment);
                EditorState.textStyles.get(EditorState.selectedIndex).alpha = 0.4f;
            } else if (progress > 40 && progress <= 50) {
                bitmap = ToolsActivity.createStickerBitmap(ToolsActivity.currentActivity,
                        toolsActivity.copiedText,
                     EditorState.textStyles.get(EditorState.selectedIndex).textColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).typeface,
                        0.5f,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).alignment);
                EditorState.textStyles.get(EditorState.selectedIndex).alpha = 0.5f;
            } else if (progress > 50 && progress <= 60) {
                bitmap = ToolsActivity.createStickerBitmap(ToolsActivity.currentActivity,
                        toolsActivity.copiedText,
                     EditorState.textStyles.get(EditorState.selectedIndex).textColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).typeface,
                        0.6f,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).alignment);
                EditorState.textStyles.get(EditorState.selectedIndex).alpha = 0.6f;
            } else if (progress > 60 && progress <= 70) {
                bitmap = ToolsActivity.createStickerBitmap(ToolsActivity.currentActivity,
                        toolsActivity.copiedText,
                     EditorState.textStyles.get(EditorState.selectedIndex).textColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).typeface,
                        0.7f,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).alignment);
                EditorState.textStyles.get(EditorState.selectedIndex).alpha = 0.7f;
            } else if (progress > 70 && progress <= 80) {
                bitmap = ToolsActivity.createStickerBitmap(ToolsActivity.currentActivity,
                        toolsActivity.copiedText,
                     EditorState.textStyles.get(EditorState.selectedIndex).textColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).typeface,
                        0.8f,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).alignment);
                EditorState.textStyles.get(EditorState.selectedIndex).alpha = 0.8f;
            } else if (progress > 80 && progress <= 90) {
                bitmap = ToolsActivity.createStickerBitmap(ToolsActivity.currentActivity,
                        toolsActivity.copiedText,
                     EditorState.textStyles.get(EditorState.selectedIndex).textColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).typeface,
                        0.9f,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).alignment);
                EditorState.textStyles.get(EditorState.selectedIndex).alpha = 0.9f;
            } else if (progress > 90 && progress <= 100) {
                // The last range handled, 91 to 100, so a full bar renders fully opaque.
                bitmap = ToolsActivity.createStickerBitmap(ToolsActivity.currentActivity,
                        toolsActivity.copiedText,
                     EditorState.textStyles.get(EditorState.selectedIndex).textColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).typeface,
                        1.0f,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius,
                     EditorState.textStyles.get(EditorState.selectedIndex).shadowColor,
                     EditorState.textStyles.get(EditorState.selectedIndex).alignment);
                EditorState.textStyles.get(EditorState.selectedIndex).alpha = 1.0f;
            }

            // Scales the rendered text to the stored sticker size. The replacement then keeps the
            // previous on-screen dimensions, whatever the new opacity.
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, ToolsActivity.stickerWidth, ToolsActivity.stickerHeight, true);
            // Building the drawable with the activity's resources sets its density from that
            // activity's display metrics.
            BitmapDrawable resizedDrawable = new BitmapDrawable(toolsActivity.getResources(), resizedBitmap);

            // A fresh sticker object is built on each change rather than altering the old one's
            // drawable, and the old instance is dropped from the view and the list in the next
            // steps.
            DrawableSticker sticker = new DrawableSticker(resizedDrawable);
            // The label must be textSticker again, or the guard above would reject this sticker on
            // the next progress change.
            sticker.label = "textSticker";

            sticker.getWidth();
            sticker.getHeight();

            // Puts the new sticker into the view first, then mirrors it into
            // ToolsActivity.stickers at selectedIndex, so the list and the view hold the same
            // object.
            ToolsActivity.stickerView.replaceStickerKeepState(sticker);
            ToolsActivity.stickers.set(EditorState.selectedIndex, sticker);

            // Rebuilds the style from the updated fields, keeping the alignment and letter spacing.
            TextStyle copiedStyle = new TextStyle(
                    toolsActivity.copiedText,
                    EditorState.textStyles.get(EditorState.selectedIndex).typeface,
                    EditorState.textStyles.get(EditorState.selectedIndex).textColor,
                    EditorState.textStyles.get(EditorState.selectedIndex).shadowColor,
                    EditorState.textStyles.get(EditorState.selectedIndex).shadowRadius,
                    EditorState.textStyles.get(EditorState.selectedIndex).alpha,
                    EditorState.textStyles.get(EditorState.selectedIndex).alignment,
                    EditorState.textStyles.get(EditorState.selectedIndex).letterSpacing
            );
            // Replaces the list entry with the new TextStyle, so the entry is no longer the object
            // whose alpha was set in the branch above.
            EditorState.textStyles.set(EditorState.selectedIndex, copiedStyle);

            // Keeps drawables aligned with stickers and textStyles. selectedIndex must be valid
            // for all three lists, while the guard only checks that drawables is non-empty.
            ToolsActivity.drawables.set(EditorState.selectedIndex, resizedDrawable);
            // Shows the raw progress value, not the opacity.
            ToolsActivity.opacityValueText.setText(String.valueOf(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Only warns; the drag still proceeds, and onProgressChanged then skips its work through
        // its null check on the current sticker.
        if (ToolsActivity.stickerView.getCurrentSticker() == null) {
            Toast.makeText(toolsActivity, "Please Select Sticker", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Stores the raw bar position, 0 to 100, not the 0.0 to 1.0 opacity. An empty list is
        // skipped; otherwise selectedIndex must be in range or set throws.
        if (ToolsActivity.textOpacities.size() != 0) {
            ToolsActivity.textOpacities.set(EditorState.selectedIndex, seekBar.getProgress());
        }
    }
}
