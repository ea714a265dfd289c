/*
 * Walks the first launch: the splash screen hands over to the start page, and the start button
 * then opens a promotion followed by the home menu.
 */
package com.pelnozo.icon.design.creator.graphics.maker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.pelnozo.icon.design.creator.graphics.maker.activity.FullScreenAdActivity;
import com.pelnozo.icon.design.creator.graphics.maker.activity.MyHomeScreen;
import com.pelnozo.icon.design.creator.graphics.maker.activity.SplashHomeActivity;
import com.pelnozo.icon.design.creator.graphics.maker.activity.SplashscreenActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsOnTheStartPageWithAdsOnAndGoesOnToAPromotionOverTheHomeMenu() {
        ActivityController<SplashscreenActivity> splash = Robolectric.buildActivity(SplashscreenActivity.class).setup();
        // Advances the main looper's clock by nine seconds so the splash's delayed start has run;
        // the other tests show it waits eight while ads are on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(SplashHomeActivity.class.getName(), next.getComponent().getClassName());

        // Builds the start page from the very intent the splash sent.
        SplashHomeActivity start = Robolectric.buildActivity(SplashHomeActivity.class, next).setup().get();
        start.findViewById(R.id.btn_start).performClick();
        // getNextStartedActivity returns started intents one at a time in start order, so the
        // promotion must be started before the home menu.
        assertEquals(FullScreenAdActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MyHomeScreen.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
