package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file: flags, counters and sizes under the keys the screens name.
 */
public class PrefsHelper {
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("logo_maker_prefs", Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    /** Raises a flag that stays set, such as "the first download has started". */
    public static void setFlag(Context context, String key) {
        putBoolean(context, key, true);
    }

    public static void saveInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    /** 0 when the key was never saved. */
    public static int getInt(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    public static boolean hasKey(Context context, String key) {
        return getPrefs(context).contains(key);
    }

    public static void saveString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }
}
