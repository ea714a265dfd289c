/*
 * Glide target that turns a loaded bitmap into an image sticker on the tools canvas, updating
 * ToolsActivity's static sticker lists, undo button and shared editor state.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import app.dialog.EditorState;
import app.dialog.GlobalData;
import app.model.TextStyle;
import app.sticker.DrawableSticker;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

public class ImageStickerLoadTarget extends SimpleTarget {

    public final ToolsActivity _toolsActivity;

    @Override
    public void onResourceReady(Object resource, GlideAnimation transition) {
        // The load must yield a Bitmap or this cast throws.
        Bitmap bitmap = (Bitmap) resource;
        Log.e("Onresume", "onResourceReady");
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        Log.e("Resourcs", "onResourceReady: " + bitmap);
        ToolsActivity.drawables.add(bitmapDrawable);
        DrawableSticker drawableSticker = new DrawableSticker(bitmapDrawable);
        // Recorded before addSticker, so the saved state is the canvas without the new sticker.
        ToolsActivity.recordStickerState();
        // StickerEventListener matches this exact label to show the image editing controls.
        drawableSticker.label = "ImageSticker";
        ToolsActivity.stickerView.addSticker(drawableSticker);
        ToolsActivity.stickers.add(drawableSticker);
        _toolsActivity.stickerMatrix = ToolsActivity.stickerView.getCurrentSticker().matrix;
        // One placeholder style entry is appended alongside each image sticker.
        EditorState.textStyles.add(new TextStyle(null, null, 0, 0, 0, 100.0f, 0, 0.0f));
        GlobalData.selectedImage = null;
        ToolsActivity.undoButton.setAlpha(1.0f);
    }

    public ImageStickerLoadTarget(ToolsActivity _this) {
        super();
        _toolsActivity = _this;
    }
}
