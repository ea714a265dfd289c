package app.dialog;

import android.app.Dialog;

/**
 * Holds the editor's "cancel downloading?" dialog, which the download's listeners close.
 */
public class CancelDownloadDialog {
    public static Dialog dialog;
}
