package com.facebook;

/**
 * Stand-in for the social network's result callback; the app overrides what it needs.
 */
public interface FacebookCallback<RESULT> {
    default void onSuccess(RESULT result) {
    }

    default void onCancel() {
    }

    default void onError(Exception error) {
    }
}
