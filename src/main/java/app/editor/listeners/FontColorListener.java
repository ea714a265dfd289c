/*
 * Applies the colour picked in a colour picker dialog to the font screen's text input, using the
 * activity passed in at construction to reach that field.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.pelnozo.icon.design.creator.graphics.maker.activity.FontActivity;

public class FontColorListener implements ColorPickerClickListener {
    public final FontActivity fontActivity;

    public FontColorListener(FontActivity fontActivity) {
        this.fontActivity = fontActivity;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i, Integer[] numArr) {
        // The picked colour arrives as i; the numArr of all selected colours is not read.
        fontActivity.textInput.setTextColor(i);
        Integer.valueOf(i);
    }
}
