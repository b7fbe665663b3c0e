/*
 * Either hides a screen's banner container or loads a native banner ad for it. With showAd false
 * the container goes GONE at once and no ad is made. Otherwise the result arrives later through
 * the listener, which hides the container on error or adds one rendered view on success; until
 * then the container is left as it was.
 */
package com.jaltalio.photoframes.shivaphotoeditor;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/**
 * Fills a screen's banner container with a native banner ad. When the ad is not to be shown, or
 * none can be served, the container is hidden.
 */
public class BannerAdHelper {

    public void show(final Activity activity, final LinearLayout container, boolean showAd) {
        if (!showAd) {
            container.setVisibility(View.GONE);
            return;
        }
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, activity.getString(R.string.AudinaceFBNativeBanner));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Each load adds one view of the 50 dp template without clearing the container, so
                // two show calls on one container leave two banners.
                container.addView(NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50));
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });
        // Loading starts only after the listener is set, so both outcomes reach it.
        nativeBannerAd.loadAd();
    }
}
