package c.h.a.a;

import android.content.DialogInterface;

/**
 * Colour picker stand-in: told the picked colour when the dialog's positive button is pressed.
 */
public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
