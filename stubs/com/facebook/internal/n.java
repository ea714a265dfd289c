package com.facebook.internal;

import android.app.Activity;

import c.g.l;

import callback.Callback;

/**
 * Stand-in for the social network's dialog base: the activity and request code it shows from,
 * and the callback a result goes to.
 */
public abstract class n<CONTENT, RESULT> {
    public final Activity activity;
    public final int requestCode;
    public Callback<RESULT> callback;

    public n(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void a(l callbackManager, Callback<RESULT> callback) {
        this.callback = callback;
    }
}
