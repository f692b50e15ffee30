/*
 * Robolectric tests of AdManager's static ad calls, judged by the banner container's state and the
 * scripts sent to the JS bridge. Each test launches a fresh activity through
 * MainScreenTest.launch. With setup() the ad loads have answered before the first show, as the
 * banner test shows without idling; create() alone leaves nothing loaded. Results are read after
 * idle(), and each expected list begins with the init script sent at launch.
 */
package com.lorranor.magicpaint.mi.tool;

import static com.lorranor.magicpaint.mi.screen.MainScreenTest.bannerContainer;
import static com.lorranor.magicpaint.mi.screen.MainScreenTest.launch;
import static com.lorranor.magicpaint.mi.screen.MainScreenTest.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private static final String INIT = "cc.NativeBridge.initComplete();";
    private static final String DONE = "cc.NativeBridge.rewardAdCompleteCallBack();";
    private static final String NOT_DONE = "cc.NativeBridge.rewardAdUnCompleteCallBack();";

    /**
     * Runs all work queued on the main looper, where ad loads answer and scripts are delivered.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showBannerAdShowsTheLoadedBanner() throws Exception {
        Activity activity = launch().setup().get();
        // No idle first: the banner loaded during setup is shown at once, leaving exactly one
        // child in the container.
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
        // Two shows in a row both report success, so a reload must land by each idle; an ad object
        // reports an error if shown a second time.
        AdManager.showRewardedVideo();
        idle();
        AdManager.showRewardedVideo();
        idle();
        assertEquals(List.of(INIT, DONE, DONE), scripts());

        // A view skipped and closed before its reward.
        MMRewardVideoAd.skipping = true;
        try {
            AdManager.showRewardedVideo();
        } finally {
            MMRewardVideoAd.skipping = false;
        }
        idle();
        // A skipped view closes without a reward, so exactly one failure script is added.
        assertEquals(List.of(INIT, DONE, DONE, NOT_DONE), scripts());
    }

    @Test
    public void fullScreenVideoReportsSuccessOnCloseAndReloads() throws Exception {
        launch().setup();
        // The full-screen ad gets no reward event; success is judged by the script sent for each
        // completed view.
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
        // The banner show adds no script; each video show reports one failure.
        assertEquals(List.of(INIT, NOT_DONE, NOT_DONE), scripts());

        // A second show of each video before its reload lands.
        ShadowLog.clear();
        // A second launch resets the singleton and loads again, so after the cleared log the list
        // restarts with its init script.
        launch().setup();
        AdManager.showRewardedVideo();
        // The shown ad is dropped, not kept for the next show.
        Field rewardAd = AdManager.class.getDeclaredField("mRewardVideoAd");
        rewardAd.setAccessible(true);
        assertNull(rewardAd.get(AdManager.getInstance()));
        AdManager.showRewardedVideo();
        AdManager.showAllScrrendVideo();
        AdManager.showAllScrrendVideo();
        // Each video type gives DONE for the show that used its loaded ad and NOT_DONE for the
        // show made before idling.
        idle();
        assertEquals(List.of(INIT, DONE, NOT_DONE, DONE, NOT_DONE), scripts());
    }
}
