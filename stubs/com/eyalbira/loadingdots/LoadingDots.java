package com.eyalbira.loadingdots;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading-dots stand-in: three dots, one lit in turn while the view is shown.
 */
public class LoadingDots extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lit;

    /**
     * Layout attributes reach only View, so any dots colour, count or size set in XML is ignored
     * here, unlike the library, which reads them.
     */
    public LoadingDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(24);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 3f;
        for (int i = 0; i < 3; i++) {
            paint.setColor(i == lit ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(cell * (i + 0.5f), getHeight() / 2f, Math.min(cell, getHeight()) / 4f, paint);
        }
        lit = (lit + 1) % 3;
        postInvalidateDelayed(300);
    }
}
