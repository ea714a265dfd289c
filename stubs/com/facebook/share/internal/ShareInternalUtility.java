package com.facebook.share.internal;

import com.facebook.internal.CallbackManagerImpl;

/**
 * Stand-in for the share dialog's result callback: no share result comes back without the
 * social network's app.
 */
public class ShareInternalUtility {
    public static void registerStaticShareCallback(int requestCode) {
        CallbackManagerImpl.registerStaticCallback(requestCode, (resultCode, data) -> false);
    }
}
