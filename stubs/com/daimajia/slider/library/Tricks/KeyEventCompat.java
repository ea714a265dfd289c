package com.daimajia.slider.library.Tricks;

import android.view.KeyEvent;

/**
 * The two key-modifier checks the image slider's pager calls, which AndroidX no longer has; the
 * build points the slider's support-library KeyEventCompat here.
 */
public final class KeyEventCompat {
    private KeyEventCompat() {
    }

    public static boolean hasNoModifiers(KeyEvent event) {
        return event.hasNoModifiers();
    }

    public static boolean hasModifiers(KeyEvent event, int modifiers) {
        return event.hasModifiers(modifiers);
    }
}
