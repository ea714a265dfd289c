/*
 * Forwards the dialog's button click to a colorpicker ColorPickerClickListener, passing the color
 * selected in the builder's ColorPickerView and all of its colors.
 */
package app.dialog;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

public class ColorPickerOkListener implements DialogInterface.OnClickListener {
    public final ColorPickerBuilder builder;
    public final ColorPickerClickListener listener;

    public ColorPickerOkListener(ColorPickerBuilder colorPickerBuilder, ColorPickerClickListener colorListener) {
        this.builder = colorPickerBuilder;
        this.listener = colorListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The colors are read at click time, so they reflect the picker's state when the button is
        // pressed.
        this.listener.onClick(dialogInterface, this.builder.colorPickerView.getSelectedColor(), this.builder.colorPickerView.getAllColors());
    }
}
