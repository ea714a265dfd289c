package com.flask.colorpicker.slider;

import android.content.Context;

/**
 * Colour picker stand-in: a bar that sets how light the colour is, from 0 at the left to 1 at the right.
 */
public class LightnessSlider extends AbsCustomSlider {
    public LightnessSlider(Context context) {
        super(context);
    }

    @Override
    protected void onValueChanged(float value) {
        colorPicker.setLightness(value);
    }
}
