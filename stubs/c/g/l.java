package c.g;

import com.facebook.internal.m;

/**
 * Stand-in for the social network's callback manager, which routes activity results to the
 * dialogs that asked for them.
 */
public interface l {
    class a_2 {
        public static l a() {
            return new m();
        }
    }
}
