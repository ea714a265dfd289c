package app.animation.core;

/**
 * This class is representation of controller, that runs animation from fixed duration.
 */
public interface AnimationController {

    /**
     * Cancel running animation
     */
    public void cancel();

    /**
     * Start animation with specified duration.
     *
     * @param duration Duration of new animation in milliseconds.
     */
    public void start(long duration);

    /**
     * Set callback. If the argument is null, the current callback is kept.
     *
     * @param callback callback that receives the animation events
     */
    public void setCallback(AnimationCallback callback);

}
