package c.h.a.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import c.h.a.e_2;

/**
 * Colour picker stand-in: a bar of the picked colour whose value runs from 0 at the left to 1 at
 * the right; a touch sets it and tells the picker through {@link #report(float)}.
 */
public abstract class a_2 extends View {
    private final Paint paint = new Paint();
    private int color = Color.WHITE;
    public float value = 1f;
    public e_2 picker;

    protected a_2(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /** Hands the new value to the picker. */
    protected abstract void report(float value);

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(color);
        canvas.drawRect(0, 0, getWidth() * value, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() > 0) {
            value = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
            if (picker != null) {
                report(value);
            }
            invalidate();
        }
        return true;
    }
}
