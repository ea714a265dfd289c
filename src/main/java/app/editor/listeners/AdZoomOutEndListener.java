package app.editor.listeners;

import android.view.animation.Animation;

import com.pelnozo.icon.design.creator.graphics.maker.activity.FullScreenAdActivity;

/**
 * When this animation ends, the ad image starts the zoom-in animation. Start and repeat events are
 * ignored.
 */
public class AdZoomOutEndListener implements Animation.AnimationListener {

    private final FullScreenAdActivity activity;

    public AdZoomOutEndListener(FullScreenAdActivity fullScreenAdActivity) {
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

    // When the animation ends, start the ZoomIn animation for the ad image
    @Override
    public void onAnimationEnd(Animation animation) {
        // AdZoomInEndListener starts the zoom-out animation on the same image.
        activity.adImage.startAnimation(activity.zoomInAnimation);
    }
}
