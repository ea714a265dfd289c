package app.editor.listeners;

import colorpicker.ColorSelectListener;

import com.pelnozo.icon.design.creator.graphics.maker.activity.FontActivity;

/**
 * Receives a colour selection and ignores it. The activity argument is not stored.
 */
public class FontPageListener implements ColorSelectListener {
    public FontPageListener(FontActivity fontActivity) {
    }

    @Override
    public void onColorSelected(int i) {
    }

}
