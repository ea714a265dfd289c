package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Rating widget stand-in: five faces in a row, from terrible (0) to great (4). A tap picks the
 * face under the finger and reports it.
 */
public class SmileRating extends View {
    public static final int COUNT = 5;
    private static final int[] COLORS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF7CB342, 0xFF43A047};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSmileySelectionListener listener;
    private int selected = -1;

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(96);
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        this.listener = listener;
    }

    /** Picks a face as a tap on it would. */
    public void select(int smiley) {
        boolean reselected = smiley == selected;
        selected = smiley;
        invalidate();
        if (listener != null) {
            listener.onSmileySelected(smiley, reselected);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT;
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(i == selected ? COLORS[i] : Color.LTGRAY);
            // Plain circles stand in for the library's drawn, animated faces, and only the picked
            // one is coloured.
            canvas.drawCircle(cell * (i + 0.5f), getHeight() / 2f, Math.min(cell, getHeight()) * 0.4f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            select(Math.min(COUNT - 1, Math.max(0, (int) (event.getX() * COUNT / getWidth()))));
        }
        return true;
    }

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }
}
