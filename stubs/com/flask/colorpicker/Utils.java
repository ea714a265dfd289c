package com.flask.colorpicker;

/**
 * Colour picker stand-in: a colour written as hex.
 */
public class Utils {
    /** "#AARRGGBB" with alpha, "#RRGGBB" without. */
    public static String getHexString(int color, boolean showAlpha) {
        return showAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
