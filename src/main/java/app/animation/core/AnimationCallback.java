package app.animation.core;

/**
 * This is callback of the AnimationController.
 */
public interface AnimationCallback {

    /**
     * Called on animation start.
     */
    public void onStart();

    /**
     * Called during animation in any animation cycles.
     *
     * @param fraction animated fraction of the running animation
     */
    public void onUpdate(float fraction);

    /**
     * Called on animation end or cancel.
     */
    public void onEnd();

}
