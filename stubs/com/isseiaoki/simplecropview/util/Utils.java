package com.isseiaoki.simplecropview.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Crop-view stand-in: keeps read access to a picked document and returns its Uri.
 */
public class Utils {
    public static Uri ensureUriPermission(Context context, Intent result) {
        Uri uri = result.getData();
        if (uri != null && (result.getFlags() & Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) != 0) {
            context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return uri;
    }
}
