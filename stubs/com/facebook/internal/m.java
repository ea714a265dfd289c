package com.facebook.internal;

import android.content.Intent;

import c.g.l;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the social network's callback manager: callbacks by request code, per manager and
 * for the whole process.
 */
public class m implements l {
    private static final Map<Integer, a_2> staticCallbacks = new HashMap<>();
    public final Map<Integer, a_2> b = new HashMap<>();

    public static synchronized void b(int requestCode, a_2 callback) {
        staticCallbacks.put(requestCode, callback);
    }

    public static synchronized a_2 a(Integer requestCode) {
        return staticCallbacks.get(requestCode);
    }

    public interface a_2 {
        boolean a(int resultCode, Intent data);
    }

    /** The request codes the SDK's dialogs use, counted from its offset. */
    public enum b_2 {
        Share(2);

        private final int offset;

        b_2(int offset) {
            this.offset = offset;
        }

        public int d() {
            return 0xface + offset;
        }
    }
}
