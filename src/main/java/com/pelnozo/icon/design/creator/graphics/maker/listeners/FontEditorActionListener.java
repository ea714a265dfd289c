package com.pelnozo.icon.design.creator.graphics.maker.listeners;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.pelnozo.icon.design.creator.graphics.maker.activity.FontActivity;

/**
 * The keyboard's action key on the text field closes the keyboard, so the fonts can be seen.
 */
public class FontEditorActionListener implements TextView.OnEditorActionListener {
    public final FontActivity activity;

    public FontEditorActionListener(FontActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return true;
    }
}
