package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.xiaomi.ad.mediation.MMAdConfig;

/**
 * Stand-in for the Xiaomi ad mediation SDK's loaded banner: it shows one solid block of the
 * config's view size in the config's banner container.
 */
public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdDismissed();

        void onAdClicked();

        void onAdShow();

        void onAdRenderFail(int errorCode, String errorMsg);
    }

    private final MMAdConfig config;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        View block = new View(config.bannerContainer.getContext());
        block.setBackgroundColor(Color.rgb(255, 140, 0));
        config.bannerContainer.removeAllViews();
        config.bannerContainer.addView(block, new RelativeLayout.LayoutParams(config.viewWidth, config.viewHeight));
        listener.onAdShow();
    }
}
