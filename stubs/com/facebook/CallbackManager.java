package com.facebook;

import com.facebook.internal.CallbackManagerImpl;

/**
 * Stand-in for the social network's callback manager, which routes activity results to the
 * dialogs that asked for them.
 */
public interface CallbackManager {
    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
