package com.lorranor.magicpaint.mi.tool;

import static com.lorranor.magicpaint.mi.screen.MainScreenTest.bannerContainer;
import static com.lorranor.magicpaint.mi.screen.MainScreenTest.launch;
import static com.lorranor.magicpaint.mi.screen.MainScreenTest.scripts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private static final String INIT = "cc.NativeBridge.initComplete();";
    private static final String DONE = "cc.NativeBridge.rewardAdCompleteCallBack();";
    private static final String NOT_DONE = "cc.NativeBridge.rewardAdUnCompleteCallBack();";

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showBannerAdShowsTheLoadedBanner() throws Exception {
        Activity activity = launch().setup().get();
        AdManager.showBannerAd();
        ViewGroup banner = (ViewGroup) bannerContainer(activity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void hideBannerAdHidesTheContainer() throws Exception {
        Activity activity = launch().setup().get();
        AdManager.showBannerAd();
        AdManager.hideBannerAd();
        assertEquals(View.INVISIBLE, bannerContainer(activity).getVisibility());
    }

    @Test
    public void rewardedVideoReportsOneSuccessPerViewAndReloads() throws Exception {
        launch().setup();
        AdManager.showRewardedVideo();
        idle();
        AdManager.showRewardedVideo();
        idle();
        assertEquals(List.of(INIT, DONE, DONE), scripts());
    }

    @Test
    public void fullScreenVideoReportsSuccessOnCloseAndReloads() throws Exception {
        launch().setup();
        AdManager.showAllScrrendVideo();
        idle();
        AdManager.showAllScrrendVideo();
        idle();
        assertEquals(List.of(INIT, DONE, DONE), scripts());
    }

    @Test
    public void showsWithoutALoadedAdReportFailure() throws Exception {
        // Before any ad has loaded.
        Activity activity = launch().create().get();
        AdManager.showBannerAd();
        AdManager.showRewardedVideo();
        AdManager.showAllScrrendVideo();
        idle();
        assertEquals(View.INVISIBLE, bannerContainer(activity).getVisibility());
        assertEquals(List.of(INIT, NOT_DONE, NOT_DONE), scripts());

        // A second show of each video before its reload lands.
        ShadowLog.clear();
        launch().setup();
        AdManager.showRewardedVideo();
        AdManager.showRewardedVideo();
        AdManager.showAllScrrendVideo();
        AdManager.showAllScrrendVideo();
        idle();
        assertEquals(List.of(INIT, DONE, NOT_DONE, DONE, NOT_DONE), scripts());
    }
}
