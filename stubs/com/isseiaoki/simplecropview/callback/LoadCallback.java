package com.isseiaoki.simplecropview.callback;

/**
 * Told when an image has been loaded into the crop view; onError() reports a failure.
 */
public interface LoadCallback extends Callback {
    void onSuccess();
}
