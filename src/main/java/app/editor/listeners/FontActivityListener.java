/*
 * Holds a FontActivity as a FontAdapter.FontSelectListener but declares no methods, so every
 * interface method it exposes must have a default body.
 */
package app.editor.listeners;

import app.adapter.album.FontAdapter;
import com.pelnozo.icon.design.creator.graphics.maker.activity.FontActivity;

/**
 * Selection callback listener for FontActivity.
 */
public class FontActivityListener implements FontAdapter.FontSelectListener {

    public final FontActivity activity;

    public FontActivityListener(FontActivity activity) {
        this.activity = activity;
    }
}
