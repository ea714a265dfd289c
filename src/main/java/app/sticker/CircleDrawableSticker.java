/*
 * DrawableSticker variant that paints a circle beneath its drawable.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class CircleDrawableSticker extends DrawableSticker {

    public float centerX, centerY, radius = 30f;

    public CircleDrawableSticker(Drawable drawable) {
        super(drawable);
    }

    public void drawCircle(Canvas canvas, Paint paint) {
        // The circle uses the canvas's current transform, not the sticker matrix, which super.draw
        // applies only to the drawable.
        canvas.drawCircle(centerX, centerY, radius, paint);
        super.draw(canvas);


    }

}
