package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

/**
 * Colour picker stand-in: a bar of the picked colour whose value runs from 0 at the left to 1 at
 * the right; a touch sets it and tells the picker through {@link #onValueChanged(float)}.
 */
public abstract class AbsCustomSlider extends View {
    private final Paint paint = new Paint();
    private int color = Color.WHITE;
    public float value = 1f;
    public ColorPickerView colorPicker;

    protected AbsCustomSlider(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /** Hands the new value to the picker. */
    protected abstract void onValueChanged(float value);

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(color);
        canvas.drawRect(0, 0, getWidth() * value, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() > 0) {
            value = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
            if (colorPicker != null) {
                onValueChanged(value);
            }
            invalidate();
        }
        return true;
    }
}
