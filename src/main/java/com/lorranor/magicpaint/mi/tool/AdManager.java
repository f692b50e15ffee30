/*
 * Loads and shows banner, rewarded-video and full-screen interstitial ads through the Xiaomi
 * mediation SDK, and reports each viewing outcome to the game's JavaScript through the Cocos2d-x
 * bridge. One shared instance holds the host activity and banner container from init, which must
 * run first because the show methods and JS callbacks cast mainActive to MainScreen. Each load
 * stores its ready ad in a field. A show call runs on the UI thread and uses that field if set;
 * otherwise it starts a new load and reports failure at once. Ending a rewarded or interstitial
 * view starts the next load, and results reach JavaScript on the GL thread through watchAdSucc or
 * watchAdFailed.
 */
package com.lorranor.magicpaint.mi.tool;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorranor.magicpaint.mi.MainApplication;
import com.lorranor.magicpaint.mi.screen.MainScreen;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdManager {
    /**
     * Created on the first getInstance call and then reused; every static method reaches the
     * shared state through it.
     */
    private static AdManager mInstace;

    private final String TAG = "AdManager";

    public static AdManager getInstance() {
        if (mInstace == null) {
            mInstace = new AdManager();
        }
        return mInstace;
    }

    /**
     * Host activity from init; load, show and JS-callback methods all read it, so init must run
     * before any of them.
     */
    private Context mainActive = null;
    /**
     * Loader objects are rebuilt on each load; the fields ending in Ad hold the ad that a load
     * delivered and that a show call uses.
     */
    private MMAdBanner mAdBanner;
    private MMBannerAd mBannerAd;
    private MMAdFullScreenInterstitial mAdInterstitial;
    private MMAdRewardVideo mAdRewardVideo;
    private MMRewardVideoAd mRewardVideoAd;

    /**
     * Set when a full-screen load succeeds and cleared in onAdShown, so null means nothing is
     * ready to show.
     */
    private MMFullScreenInterstitialAd mInterstitialAd = null;

    /**
     * Container the banner renders into; its visibility follows the banner's show and dismiss
     * callbacks.
     */
    private RelativeLayout bannerLayout;

    /**
     * init ad
     */
    public void init(final Context main, final RelativeLayout bannerLayout) {
        mainActive = main;
        AdManager.this.bannerLayout = bannerLayout;
        AdManager.this.bannerLayout.setVisibility(View.INVISIBLE);
        // Both fields are set first because each load reads mainActive and the banner load hands
        // bannerLayout to the SDK; the container stays hidden until a banner reports onAdShow.
        loadBannerAd();
        loadRewardedVideoAd();
        loadAllScreenVideoAd();
    }

    /**
     * notify the JS side that init is complete
     */
    public void initComplete() {
        ((MainScreen) getInstance().mainActive).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // JavaScript is evaluated on the GL thread, where the Cocos2d-x engine runs;
                // watchAdSucc and watchAdFailed post their calls the same way.
                Cocos2dxJavascriptJavaBridge.evalString("cc.NativeBridge.initComplete();");
            }
        });
    }

    /**
     * show banner ad
     */
    public static void showBannerAd() {
        final MainScreen mainActivity = (MainScreen) getInstance().mainActive;
        // View changes and SDK show calls are posted to the UI thread.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing in this class clears mBannerAd, so once a banner has loaded, later calls
                // show that stored banner again.
                if (AdManager.getInstance().mBannerAd != null) {
                    AdManager.getInstance().mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdDismissed() {
                            AdManager.getInstance().bannerLayout.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdShow() {
                            // The container becomes visible only once the SDK reports the banner
                            // shown, not when show is called.
                            AdManager.getInstance().bannerLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAdRenderFail(int errorCode, String errorMsg) {
                        }
                    });
                } else {
                    // No banner yet: start a load and keep the container hidden; nothing shows the
                    // banner when that load finishes, so a later call is needed.
                    AdManager.getInstance().loadBannerAd();
                    AdManager.getInstance().bannerLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * hide banner ad
     */
    public static void hideBannerAd() {
        final MainScreen mainActivity = (MainScreen) getInstance().mainActive;
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the container is hidden; mBannerAd is kept, so the next showBannerAd shows
                // it again.
                AdManager.getInstance().bannerLayout.setVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * show rewarded video ad
     */
    public static void showRewardedVideo() {
        Log.d(AdManager.getInstance().TAG, "showRewardedVideo");
        final MainScreen mainActivity = (MainScreen) getInstance().mainActive;
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AdManager.getInstance().mRewardVideoAd != null) {
                    // A new listener is attached for each showing, so its rewarded flag starts
                    // false for every view.
                    AdManager.getInstance().mRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                        // Set by onAdReward and read in onAdClosed to choose which JS callback
                        // runs.
                        private boolean rewarded;

                        @Override
                        public void onAdShown(MMRewardVideoAd ad) {
                            // Cleared once shown, as for the interstitial, so the used ad is not
                            // shown again.
                            AdManager.getInstance().mRewardVideoAd = null;
                        }

                        @Override
                        public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                            // Every outcome that ends a view also starts a new load, so
                            // mRewardVideoAd is set again when that load succeeds.
                            AdManager.getInstance().loadRewardedVideoAd();
                            AdManager.getInstance().watchAdFailed();
                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd ad) {

                        }

                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd ad) {

                        }

                        @Override
                        public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                            rewarded = true;
                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd ad) {
                            // Success only when the view earned its reward.
                            AdManager.getInstance().loadRewardedVideoAd();
                            // Example: a view closed before onAdReward fires leaves rewarded
                            // false, so JavaScript gets rewardAdUnCompleteCallBack.
                            if (rewarded) {
                                AdManager.getInstance().watchAdSucc();
                            } else {
                                AdManager.getInstance().watchAdFailed();
                            }
                        }

                        @Override
                        public void onAdClicked(MMRewardVideoAd ad) {

                        }
                    });

                    // The listener is attached first so that it receives this view's callbacks.
                    AdManager.getInstance().mRewardVideoAd.showAd(mainActivity);
                } else {
                    // Nothing loaded: JavaScript hears of failure at once while a fresh load
                    // starts, so a later call can succeed.
                    AdManager.getInstance().loadRewardedVideoAd();
                    AdManager.getInstance().watchAdFailed();
                }
            }
        });
    }

    /**
     * show all screen video ad
     */
    public static void showAllScrrendVideo() {
        Log.i(MainApplication.LOG_TAG, "show all screen video");
        Log.d(AdManager.getInstance().TAG, "showAllScrrendVideo");
        // Same flow as showRewardedVideo but for the full-screen ad, with no reward check.
        final MainScreen mainActivity = (MainScreen) getInstance().mainActive;
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AdManager.getInstance().mInterstitialAd != null) {
                    AdManager.getInstance().mInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd ad) {
                            // Cleared on show, so a second call made before the next load
                            // completes takes the failure branch.
                            AdManager.getInstance().mInterstitialAd = null;
                        }

                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd ad) {

                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {

                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {

                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMsg) {
                            // A render failure reloads and reports failure, like the rewarded
                            // onAdError path.
                            AdManager.getInstance().loadAllScreenVideoAd();
                            AdManager.getInstance().watchAdFailed();
                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd ad) {
                            // Closing reports success whether the video completed or was skipped,
                            // since no callback here tracks either; the next load starts
                            // afterward.
                            AdManager.getInstance().watchAdSucc();
                            AdManager.getInstance().loadAllScreenVideoAd();
                        }
                    });

                    AdManager.getInstance().mInterstitialAd.showAd(mainActivity);
                } else {
                    // Same fallback as the rewarded path: reload and report failure at once.
                    AdManager.getInstance().loadAllScreenVideoAd();
                    AdManager.getInstance().watchAdFailed();
                }
            }
        });
    }

    /**
     * watch ad successful
     */
    public void watchAdSucc() {
        ((MainScreen) getInstance().mainActive).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Both the rewarded and the full-screen paths use this success callback, and both
                // use watchAdFailed for failure.
                Cocos2dxJavascriptJavaBridge.evalString("cc.NativeBridge.rewardAdCompleteCallBack();");
            }
        });
    }

    /**
     * watch ad failed
     */
    public void watchAdFailed() {
        ((MainScreen) getInstance().mainActive).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.NativeBridge.rewardAdUnCompleteCallBack();");
            }
        });
    }

    /**
     * load banner ad
     */
    public void loadBannerAd() {
        // Each call builds a new loader and replaces the previous one; mBannerAd keeps its old
        // value until this load delivers.
        mAdBanner = new MMAdBanner(mainActive, MyConstant.XM_BANNERAD_ID);
        mAdBanner.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;

        // bannerLayout and mainActive must already be set when this runs, as init ensures for the
        // first load.
        adConfig.setBannerContainer(bannerLayout);
        adConfig.setBannerActivity((MainScreen) mainActive);
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError error) {

            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // Only the first banner of a non-empty list is kept; a null or empty list leaves
                // mBannerAd unchanged.
                if (ads != null && ads.size() > 0) {
                    mBannerAd = ads.get(0);
                }
            }
        });
    }

    /**
     * load rewarded video ad
     */
    private void loadRewardedVideoAd() {
        // Called from init and after each rewarded view ends or fails to start, so a new ad is
        // requested each time.
        mAdRewardVideo = new MMAdRewardVideo(mainActive, MyConstant.XM_REWARDAD_ID);
        mAdRewardVideo.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 750;
        adConfig.imageHeight = 1334;
        adConfig.viewWidth = 750;
        adConfig.viewHeight = 1334;
        adConfig.rewardCount = 1;
        adConfig.rewardName = "reward";
        adConfig.userId = "123";

        adConfig.setRewardVideoActivity((MainScreen) mainActive);
        mAdRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                // A failed load only logs; mRewardVideoAd keeps its value, which is null after a
                // view, so the next show reports failure and retries.
                Log.e(TAG, "loadRewardAdFail:" + error.toString());
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ads) {
                // A null result is ignored, leaving the previous value in place.
                if (ads != null) {
                    Log.e(TAG, "loadRewardAdSucc");
                    mRewardVideoAd = ads;
                }
            }
        });
    }

    /**
     * load all screen video ad
     */
    public void loadAllScreenVideoAd() {
        // Same pattern as the rewarded load: a new loader on each call, and the delivered ad goes
        // into mInterstitialAd.
        mAdInterstitial = new MMAdFullScreenInterstitial(mainActive, MyConstant.XM_SCREENAD_ID);
        mAdInterstitial.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 750;
        adConfig.imageHeight = 1334;
        adConfig.viewWidth = 750;
        adConfig.viewHeight = 1334;
        adConfig.setInsertActivity((MainScreen) mainActive);
        mAdInterstitial.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {

            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                if (ad != null) {
                    mInterstitialAd = ad;
                }
            }
        });
    }
}
