package com.pelnozo.icon.design.creator.graphics.maker.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.activity.FullScreenAdActivity;

/**
 * Touching the promotion's picture starts its zoom, which then swings between zooming in and out.
 */
public class AdImageTouchListener implements View.OnTouchListener {
    public final FullScreenAdActivity activity;

    public AdImageTouchListener(FullScreenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.adImage.startAnimation(activity.zoomInAnimation);
        }
        return true;
    }
}
