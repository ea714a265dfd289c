package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

/**
 * Told the cropped bitmap when a crop succeeds; onError() reports a failure.
 */
public interface CropCallback extends Callback {
    void onSuccess(Bitmap cropped);
}
