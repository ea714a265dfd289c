/*
 * Applies the tapped font to the font activity's text input. It reaches the activity through the
 * adapter's listener, cast to FontActivityListener. The typeface is built from the fontNames entry
 * at the captured index, lower-cased, with .ttf added.
 */
package app.adapter.album;

import android.graphics.Typeface;
import android.view.View;

import java.util.Locale;

import com.pelnozo.icon.design.creator.graphics.maker.activity.FontActivity;

import app.editor.listeners.FontActivityListener;

public class FontClickListener implements View.OnClickListener {
    public final int fontIndex;
    public final FontAdapter adapter;

    public FontClickListener(FontAdapter adapter, int fontIndex) {
        this.adapter = adapter;
        this.fontIndex = fontIndex;
    }

    @Override
    public void onClick(View view) {
        FontAdapter.FontSelectListener listener = adapter.listener;
        // With no listener set, a tap does nothing.
        if(listener != null) {
            // The cast throws ClassCastException if the listener is any other FontSelectListener.
            FontActivity activity = ((FontActivityListener) listener).activity;
            activity.fontNames[this.fontIndex].toString().toLowerCase();
            Typeface typeface = Typeface.createFromAsset(
                    activity.getAssets(),
                    activity.fontNames[this.fontIndex].toLowerCase(Locale.ROOT) + ".ttf");

            activity.textInput.setTypeface(typeface);
        }
    }
}
