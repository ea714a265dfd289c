package app.editor.listeners;

import android.content.DialogInterface;

import c.h.a.a.a_2;
import com.pelnozo.icon.design.creator.graphics.maker.activity.FontActivity;

public class FontColorListener implements a_2 {
    public final FontActivity fontActivity;

    public FontColorListener(FontActivity fontActivity) {
        this.fontActivity = fontActivity;

    }

    @Override
    public void a(DialogInterface dialogInterface, int i, Integer[] numArr) {
        // Applies the chosen color straight to the font activity's text input, and the color array
        // is not read.
        FontActivity.getTextInput(fontActivity).setTextColor(i);
        Integer.valueOf(i);
    }
}
