/*
 * Writes error logs under the tag "SimpleCropView", but only while the static enabled flag is set.
 */
package app.crop.util;

import android.util.Log;

public class CropLog {

	/**
	 * A static boolean starts as false, so nothing is logged until a caller sets this.
	 */
	public static boolean enabled;

	public static void logError(String message, Throwable throwable) {
		if (!enabled) {
			return;
		}
		Log.e("SimpleCropView", message, throwable);
	}

}
