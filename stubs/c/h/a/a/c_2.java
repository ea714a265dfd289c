package c.h.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import c.h.a.e_2;

import colorpicker.ColorSelectListener;

/**
 * Colour picker stand-in: a dialog holding the colour wheel.
 */
public class c_2 {
    public final AlertDialog.Builder a;
    public final e_2 c_4;

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        c_4 = new e_2(context);
        c_4.a(new Integer[]{null, null, null, null, null}, 0);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(c_4, new LinearLayout.LayoutParams(-1, -2));
        a.setView(layout);
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }

    public c_2 a(String title) {
        a.setTitle(title);
        return this;
    }

    public c_2 a(e_2.a_2 wheelType) {
        c_4.setRenderer(b.t.O.a(wheelType));
        return this;
    }

    public c_2 a(int density) {
        c_4.setDensity(density);
        return this;
    }

    public c_2 a(ColorSelectListener listener) {
        c_4.a(listener);
        return this;
    }

    public c_2 a(CharSequence text, a_2 listener) {
        a.setPositiveButton(text, new b_2(this, listener));
        return this;
    }

    public c_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
        a.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog a() {
        return a.create();
    }
}
