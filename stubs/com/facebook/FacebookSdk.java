package com.facebook;

import android.content.Context;

/**
 * Stand-in for the social network SDK's start-up: it keeps the application context.
 */
public class FacebookSdk {
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
