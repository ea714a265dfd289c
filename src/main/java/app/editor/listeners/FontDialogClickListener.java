/*
 * Takes a font screen in its constructor but keeps no reference to it, and its click handler has
 * an empty body, so a click changes no state here.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.pelnozo.icon.design.creator.graphics.maker.activity.FontActivity;

public class FontDialogClickListener implements DialogInterface.OnClickListener {
    public FontDialogClickListener(FontActivity fontActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
