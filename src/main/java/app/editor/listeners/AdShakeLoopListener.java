package app.editor.listeners;

import android.view.animation.Animation;

import com.pelnozo.icon.design.creator.graphics.maker.activity.FullScreenAdActivity;

/**
 * When this animation ends, the download button starts the shake animation. Start and repeat
 * events are ignored.
 */
public class AdShakeLoopListener implements Animation.AnimationListener {

    private final FullScreenAdActivity activity;

    public AdShakeLoopListener(FullScreenAdActivity fullScreenAdActivity) {
        // Stored so the end callback can reach the activity's button and animation.
        this.activity = fullScreenAdActivity;
    }

    // Do nothing when the animation starts
    @Override
    public void onAnimationStart(Animation animation) {

    }

    // Do nothing when the animation repeats
    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    // Set up the next animation when the current animation ends
    @Override
    public void onAnimationEnd(Animation animation) {

        // Start the shake animation for the download button
        activity.downloadButton.startAnimation(activity.shakeAnimation);
    }
}
