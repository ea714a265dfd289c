package c.h.a.a;

import android.content.DialogInterface;

/**
 * Colour picker stand-in: the positive button, which hands the picked colour on.
 */
public class b_2 implements DialogInterface.OnClickListener {
    private final c_2 builder;
    private final a_2 listener;

    public b_2(c_2 builder, a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.a(dialog, builder.c_4.getSelectedColor(), builder.c_4.getAllColors());
    }
}
