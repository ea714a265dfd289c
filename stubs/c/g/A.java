package c.g;

import android.content.Context;

/**
 * Stand-in for the social network SDK's start-up: it keeps the application context.
 */
public class A {
    private static Context applicationContext;

    public static void c(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context c() {
        return applicationContext;
    }
}
