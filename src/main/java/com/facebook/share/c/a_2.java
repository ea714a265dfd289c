package com.facebook.share.c;

import android.app.Activity;

import com.facebook.internal.m;
import com.facebook.internal.n;
import com.facebook.share.a.g_2;

public final class a_2 extends n<com.facebook.share.b.a_2, Object> implements com.facebook.share.a_2 {
    public static final int b;

    static {
        a_2.class.getSimpleName();
        b = m.b_2.Share.d();
    }

    public a_2(Activity activity) {
        super(activity, b);
        // The request code given to the superclass is also passed, with a new g_2, on the next
        // line; both must carry the same value.
        int requestCode = b;
        m.b(requestCode, new g_2(requestCode));
    }
}
