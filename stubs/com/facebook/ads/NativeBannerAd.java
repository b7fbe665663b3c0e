// Stand-in for the ad network SDK's NativeBannerAd: no network, no real ads. loadAd answers later
// on the main thread, with onAdLoaded and placeholder texts, or with onError once a test has
// called setNoFill(true).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {
    private static boolean noFill;
    private NativeAdListener listener;

    /**
     * Ignores context and placement id, unlike the SDK, which requests ads for that placement.
     */
    public NativeBannerAd(Context context, String placementId) {
    }

    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (noFill) {
                    listener.onError(NativeBannerAd.this, new AdError());
                } else {
                    listener.onAdLoaded(NativeBannerAd.this);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public void unregisterView() {
    }

    /**
     * Registers nothing here; the SDK tracks clicks and impressions on these views.
     */
    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdvertiserName() {
        return "Sample advertiser";
    }

    public String getAdSocialContext() {
        return "Placeholder ad";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }
}
