package com.isseiaoki.simplecropview.callback;

/**
 * The callback every crop-view callback extends: onError() reports a failure.
 */
public interface Callback {
    void onError();
}
