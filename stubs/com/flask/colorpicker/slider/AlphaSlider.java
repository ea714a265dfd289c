package com.flask.colorpicker.slider;

import android.content.Context;

/**
 * Colour picker stand-in: a bar that sets how opaque the colour is, from 0 at the left to 1 at the right.
 */
public class AlphaSlider extends AbsCustomSlider {
    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    protected void onValueChanged(float value) {
        colorPicker.setAlphaValue(value);
    }
}
