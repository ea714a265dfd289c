package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Colour picker stand-in: told the picked colour when the dialog's positive button is pressed.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
