package com.facebook.share.a;

import android.content.Intent;

import com.facebook.internal.m;

/**
 * Stand-in for the share dialog's result callback: no share result comes back without the
 * social network's app.
 */
public class g_2 implements m.a_2 {
    public final int requestCode;

    public g_2(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        return false;
    }
}
