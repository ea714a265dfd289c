/*
 * Receives colour choices from the colour picker and drops them; the constructor stores nothing.
 */
package app.editor.listeners;

import com.flask.colorpicker.OnColorSelectedListener;

import com.pelnozo.icon.design.creator.graphics.maker.activity.FontActivity;

public class FontColorIgnoreListener implements OnColorSelectedListener {
    public FontColorIgnoreListener(FontActivity fontActivity) {
    }

    @Override
    public void onColorSelected(int i) {
    }

}
