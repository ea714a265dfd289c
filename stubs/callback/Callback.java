package callback;

/**
 * Stand-in for the social network's result callback; the app overrides what it needs.
 */
public interface Callback<RESULT> {
    default void onSuccess(RESULT result) {
    }

    default void onCancel() {
    }

    default void onError(Exception error) {
    }
}
