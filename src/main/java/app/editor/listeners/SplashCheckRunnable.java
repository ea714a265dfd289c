package app.editor.listeners;

import com.pelnozo.icon.design.creator.graphics.maker.activity.SplashscreenActivity;

/**
 * Runnable that moves the splash screen on to the next screen.
 */
public class SplashCheckRunnable implements Runnable {

    public final SplashscreenActivity activity;

    public SplashCheckRunnable(SplashscreenActivity activity) {
        this.activity = activity;
    }

    /**
     * Same action as SplashLoadRunnable. The activity stays referenced until this runs.
     */
    @Override
    public void run() {
        SplashscreenActivity.navigateToNextScreenFor(activity);
    }
}
