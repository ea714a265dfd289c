package com.flask.colorpicker;

/**
 * Colour picker stand-in: told each time a colour is picked on the wheel.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
