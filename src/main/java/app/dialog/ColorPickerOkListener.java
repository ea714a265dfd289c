package app.dialog;

import android.content.DialogInterface;

/**
 * Handles the dialog's positive button. Selected and all colors are read from the picker when the
 * button is clicked, not when the listener is built.
 */
public class ColorPickerOkListener implements DialogInterface.OnClickListener {
    public final ColorPickerBuilder builder;
    public final c.h.a.a.a_2 listener;

    public ColorPickerOkListener(ColorPickerBuilder colorPickerBuilder, c.h.a.a.a_2 colorListener) {
        this.builder = colorPickerBuilder;
        this.listener = colorListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.listener.a(dialogInterface, this.builder.colorPickerView.getSelectedColor(), this.builder.colorPickerView.getAllColors());
    }
}
