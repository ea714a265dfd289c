package app.animation.core;

/**
 * Implementation of the AnimationCallback, see {@link AnimationCallback}, that does nothing.
 */
public class NoOpAnimationCallback implements AnimationCallback {

    /**
     * The controller argument is not stored; every callback here ignores its input.
     */
    public NoOpAnimationCallback(ValueAnimatorController defaultAnimatorController) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onUpdate(float fraction) {
    }

    @Override
    public void onEnd() {
    }
}
