package c.h.a.c;

import android.content.Context;

/**
 * Colour picker stand-in: a bar that sets how light the colour is, from 0 at the left to 1 at the right.
 */
public class c_2 extends a_2 {
    public c_2(Context context) {
        super(context);
    }

    @Override
    protected void report(float value) {
        picker.lightnessChanged(value);
    }
}
