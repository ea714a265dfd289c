/*
 * Sticker backed by a Drawable: draw concatenates the sticker matrix onto the canvas and paints
 * the drawable into bounds. The constructor fixes bounds from the drawable's intrinsic size. Width
 * and height fall back to 0 once release has nulled the drawable.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    public Drawable drawable;
    public String label;
    public Rect bounds;

    public DrawableSticker(Drawable drawable) {


        this.drawable = drawable;
        matrix = new Matrix();
        // A drawable with no intrinsic size reports -1, which gives a (0, 0, -1, -1) rect.
        bounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        try {


            canvas.save();
            canvas.concat(matrix);
            drawable.setBounds(bounds);
            drawable.draw(canvas);
        } catch (Exception exception) {

           exception.printStackTrace();
        } finally {
            // Restoring in finally keeps the matrix from leaking into later drawing when painting
            // throws.
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(float alpha) {
    }

    @Override
    public int getWidth() {
        try {
            return drawable.getIntrinsicWidth();

        } catch (NullPointerException exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    @Override
    public int getHeight() {
        try {
            return drawable.getIntrinsicHeight();
        } catch (NullPointerException exception) {
            return 0;
        }

    }

    @Override
    public void setRotation(float rotation) {
    }

    @Override
    public void release() {
        if (drawable != null) {
            drawable = null;

        }
    }

    /**
     * Returns label rather than the inherited tag field.
     */
    @Override
    public String getTag() {
        return label;
    }

}
