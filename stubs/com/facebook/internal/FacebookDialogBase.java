package com.facebook.internal;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

/**
 * Stand-in for the social network's dialog base: the activity and request code it shows from,
 * and the callback a result goes to.
 */
public abstract class FacebookDialogBase<CONTENT, RESULT> {
    public final Activity activity;
    public final int requestCode;
    public FacebookCallback<RESULT> callback;

    public FacebookDialogBase(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<RESULT> callback) {
        this.callback = callback;
    }
}
