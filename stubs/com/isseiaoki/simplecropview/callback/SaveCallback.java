package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

/**
 * Told where the crop was saved; onError() reports a failure.
 */
public interface SaveCallback extends Callback {
    void onSuccess(Uri saved);
}
