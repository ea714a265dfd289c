package app.crop;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The constructor argument is ignored, so the listener holds no reference to the fragment.
 */
public class DialogKeyListener implements DialogInterface.OnKeyListener {
    public DialogKeyListener(ProgressDialogFragment progressDialogFragment) {
    }

    // Consumes the back and search keys so the dialog cannot be dismissed
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
