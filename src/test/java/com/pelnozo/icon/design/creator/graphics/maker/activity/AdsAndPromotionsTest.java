/*
 * Robolectric tests that run the app's interstitial ad, store links and profile tracking through
 * real activities, then check which activity each screen starts or which views it hides. The
 * interstitial sits in a static field of the application class. The tests call deliver() on it to
 * make it loaded and close() to end it, then read the shadow's next started activity. The saving
 * test reuses EditorTest's helpers. It calls freshEditor itself, because the editor state is
 * static and that class's @Before does not run here. Tests that pause the Choreographer unpause it
 * at their end, since that setting is static and shared.
 */
package com.pelnozo.icon.design.creator.graphics.maker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.dialog.GlobalData;
import app.dialog.PrefsHelper;
import app.logo.handlers.AppProfileTracker;
import com.facebook.Profile;
import com.google.android.material.tabs.TabLayout;
import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsAndPromotionsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void aDeliveredInterstitialIsShownAndTheSplashGoesOnWhenItCloses() {
        // Nothing has been delivered yet, so the call is expected to report that no ad was shown.
        assertFalse(LogoMakerApplicationClass.instance.showInterstitialAd());
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        LogoMakerApplicationClass.interstitialAd.deliver();
        // Advances the main looper nine seconds on the test's clock, so the splash's timed work
        // has had its chance to run. While the ad is still open, no next activity may have
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(shadowOf(splash).getNextStartedActivity());
        LogoMakerApplicationClass.interstitialAd.close();
        assertEquals(SplashHomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Closing the ad consumes it, so it is no longer loaded.
        assertFalse(LogoMakerApplicationClass.interstitialAd.isLoaded());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aSaveShowsTheDeliveredAdAndOpensTheDesignWhenItCloses() throws Exception {
        // EditorTest's @Before is not run for this class, so the static editor state is reset by
        // calling it directly.
        new EditorTest().freshEditor();
        ActivityController<ToolsActivity> editor = EditorTest.openCard(0);
        // A new background colour counts as a change to the design. Without one, save only shows
        // the "Please Make Change" toast that EditorTest checks.
        editor.get().findViewById(R.id.ic_customebgcolor).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.google.android.gms.ads.InterstitialAd ad = LogoMakerApplicationClass.interstitialAd;
        ad.deliver();
        editor.get().findViewById(R.id.ic_save).performClick();
        // Save hands its work to a background thread. Showing the ad unloads it, so the looper is
        // run until isLoaded turns false.
        EditorTest.idleUntil(() -> !ad.isLoaded());
        assertNull(shadowOf(editor.get()).getNextStartedActivity());
        ad.close();
        assertEquals(FullScreenImageActivity.class.getName(), shadowOf(editor.get()).getNextStartedActivity().getComponent().getClassName());
        // After one save behind an ad, the "count" preference is expected to be 1.
        assertEquals(1, PrefsHelper.getInt(app, "count"));
    }

    @Test
    public void theGiftInTheAlbumShowsTheAdAndHidesItselfWhenItCloses() {
        // The gift icon animates without end: its frames follow the test's clock.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The storage permission is granted before the album is built, so the screen can start
        // with access to the DCIM album.
        ActivityController<AlbumImagesActivity> album = Robolectric.buildActivity(AlbumImagesActivity.class,
                new Intent().putExtra("album_name", "DCIM")).setup();
        LogoMakerApplicationClass.interstitialAd.deliver();
        AlbumImagesActivity.moreAppImage.performClick();
        LogoMakerApplicationClass.interstitialAd.close();
        assertEquals(View.GONE, AlbumImagesActivity.blastImage.getVisibility());
        assertEquals(View.GONE, AlbumImagesActivity.moreAppImage.getVisibility());
        // The activity is torn down before the Choreographer is unpaused, so the endless animation
        // does not keep running into later tests.
        album.pause().stop().destroy();
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
    }

    @Test
    public void theFeedFillsTheMoreAppsPageWhoseLinksOpenTheStore() {
        // GlobalData is expected to hold two entries in each list before any screen is built.
        assertEquals(2, GlobalData.moreAppItems.size());
        assertEquals(2, GlobalData.primaryAppList.size());
        HomePageActivity more = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        TabLayout tabs = more.findViewById(R.id.mTab_ID);
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, more.viewPager.getCurrentItem());
        // The third page's fragment is taken from the pager adapter, and its RecyclerView is found
        // by walking the fragment's view tree.
        RecyclerView list = EditorTest.find(((app.adapter.album.AlbumPagerAdapter) more.viewPager.getAdapter()).fragments.get(2).getView(), RecyclerView.class);
        // A RecyclerView only creates child rows during layout, so it is given an exact 480 by 800
        // size before getChildAt is used.
        EditorTest.layout(list, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals("market://details?id=org.example.cardstudio", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void theStartPagePromotionOpensItsStorePage() {
        SplashHomeActivity start = Robolectric.buildActivity(SplashHomeActivity.class).setup().get();
        start.findViewById(R.id.btn_start).performClick();
        start.findViewById(R.id.btn_start).performClick();
        // The download button shakes without end: its frames follow the test's clock.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // The promotion screen is built directly with Robolectric, after the start button has been
        // clicked twice.
        ActivityController<FullScreenAdActivity> promotion = Robolectric.buildActivity(FullScreenAdActivity.class).setup();
        promotion.get().findViewById(R.id.btn_download).performClick();
        assertEquals("market://details?id=org.example.cardstudio", shadowOf(promotion.get()).getNextStartedActivity().getDataString());
        // Tapping download opens the store page and also finishes the promotion.
        assertTrue(promotion.get().isFinishing());
        promotion.pause().stop().destroy();
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
    }

    @Test
    public void theProfileTrackerKeepsTheProfileAndTheViewerMakesAShareDialog() {
        // Calls the tracker's callback directly, with no old profile and a new one whose id is
        // "1234".
        new AppProfileTracker(LogoMakerApplicationClass.instance).onCurrentProfileChanged(null, new Profile("1234"));
        assertEquals("1234", PrefsHelper.getPrefs(app).getString("ProfileId", null));
        GlobalData.fromFragment = "MyPhotosFragment";
        FullScreenImageActivity viewer = Robolectric.buildActivity(FullScreenImageActivity.class, new Intent().putExtra("from", "menu")).setup().get();
        assertNotNull(viewer.shareDialog);
        assertEquals(0xface + 2, viewer.shareDialog.requestCode);
    }
}
