/*
 * Scales the whole view with setScaleX and setScaleY, driven by a ScaleGestureDetector that sees
 * every touch first. Zoom always passes through setZoom, which clamps it, whether set by the
 * detector or by a caller.
 */
package com.pelnozo.icon.design.creator.graphics.maker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that a pinch zooms, between its fitted size and four times that; a tap is a click.
 */
public class TouchImageView extends ImageView {
    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1f;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each gesture step multiplies the current zoom: at 2, a factor of 1.5 asks for 3.
                setZoom(zoom * detector.getScaleFactor());
                return true;
            }
        });
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        // Clamped to 1–4: 3 × 1.5 = 4.5 becomes 4 and 0.8 becomes 1; the view scales around its
        // pivot, the centre by default.
        this.zoom = Math.max(1f, Math.min(4f, zoom));
        setScaleX(this.zoom);
        setScaleY(this.zoom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // While a pinch is in progress the normal handling is skipped, so a pinch is not taken as
        // a click.
        if (!scaleDetector.isInProgress()) {
            super.onTouchEvent(event);
        }
        // Always true, so the view keeps getting the rest of the gesture.
        return true;
    }
}
