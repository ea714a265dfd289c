package c.i.b.a.h.a;

import android.app.Dialog;

/**
 * Holds the editor's "cancel downloading?" dialog, which the download's listeners close.
 */
public class kW {
    public static Dialog b_4;
}
