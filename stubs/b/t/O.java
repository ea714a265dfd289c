package b.t;

import c.h.a.b.c_2;
import c.h.a.e_2;

/**
 * Colour picker stand-in: the wheel renderer for a wheel type, and a colour written as hex.
 */
public class O {
    public static c_2 a(e_2.a_2 wheelType) {
        return new c_2();
    }

    /** "#AARRGGBB" with alpha, "#RRGGBB" without. */
    public static String a(int color, boolean showAlpha) {
        return showAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
