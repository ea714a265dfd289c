/*
 * Drives an AnimationCallback from a ValueAnimator that runs from 0 to 1. The controller registers
 * itself as both listener and update listener, so each start, frame, and end or cancel of the
 * animator is forwarded to whichever callback is set at that moment. Until setCallback receives a
 * non-null value, events go to a NoOpAnimationCallback.
 */
package app.animation.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.view.animation.Interpolator;

/**
 * Implementation of {@link AnimationController}, that use {@link ValueAnimator}.
 */
@TargetApi(14)
public class ValueAnimatorController implements AnimationController, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * setCallback ignores null, so calls made through it keep this holding a usable callback.
     */
    public AnimationCallback callback = new NoOpAnimationCallback(this);
    public ValueAnimator animator = ValueAnimator.ofFloat(0, 1);

    /**
     * The interpolator shapes how the fraction reported to onUpdate advances over time.
     */
    public ValueAnimatorController(Interpolator interpolator) {
        animator.addListener(this);
        animator.addUpdateListener(this);
        animator.setInterpolator(interpolator);
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public void start(long duration) {
        // negative durations fall back to 150 ms
        if (duration >= 0) {
            animator.setDuration(duration);
        } else {
            animator.setDuration(150);
        }
        animator.start();
    }

    @Override
    public void setCallback(AnimationCallback callback) {
        if (callback != null) {
            this.callback = callback;
        }
    }

    // Animator listener callbacks start

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancel ends in onEnd just like a normal finish, so the callback has a single place to
        // clean up.
        callback.onEnd();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.onEnd();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        callback.onStart();
    }

    // Animator listener callbacks end


    // Animator update callback


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // getAnimatedFraction gives progress after the interpolator is applied. For example,
        // halfway through a 150 ms run with a linear interpolator it reports 0.5.
        callback.onUpdate(animation.getAnimatedFraction());
    }


}
