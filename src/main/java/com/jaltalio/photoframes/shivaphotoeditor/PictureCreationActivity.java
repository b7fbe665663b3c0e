/*
 * Shows a grid of every plain file found in a folder named after the app on external storage, plus
 * two ads: a Facebook native banner and a second banner placed through BannerAdHelper. onCreate
 * empties the shared static path list and hands it to PictureItemAdapter. It then makes sure the
 * folder exists and adds each file's absolute path through the adapter. loadNativeBannerAd starts
 * an asynchronous request whose listener hides the ad container on error, or on success shows it
 * and calls populateNativeBannerAd to inflate and bind the ad views. onDestroy releases the ad.
 */
package com.jaltalio.photoframes.shivaphotoeditor;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import adapters.PictureItemAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureCreationActivity extends Activity {
    /**
     * Static, so the list outlives this activity and is reachable from other classes; the same
     * instance backs the adapter built in onCreate.
     */
    public static ArrayList<String> createdPictures = new ArrayList<>();
    ImageView backButton;
    PictureItemAdapter adapter;
    GridView gridView;
    LinearLayout adContainer;
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeBannerAdContainer;
    private LinearLayout adView;
    LinearLayout nativeBanner;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.picture_creation_activity);
        this.backButton = findViewById(R.id.ss_back_frist_page);
        // Cleared before the adapter is built; without this, returning to the screen would append
        // every path a second time.
        createdPictures.clear();

        // Only starts the request here; the ad views are filled later from the listener once
        // loading finishes.
        loadNativeBannerAd();

        this.gridView = findViewById(R.id.display_created_picture);
        // The adapter receives the shared list itself; paths found on disk are added below through
        // adapter.add rather than straight into the list.
        adapter = new PictureItemAdapter(this, R.layout.picture_item_adapter, createdPictures);
        adapter.notifyDataSetChanged();
        this.gridView.setAdapter(adapter);


        nativeBanner = findViewById(R.id.nativeBanner);
        BannerAdHelper bannerAdHelper = new BannerAdHelper();
        bannerAdHelper.show(this, nativeBanner,true);

        try {

            String path = Environment.getExternalStorageDirectory().toString();
            File appFolder = new File(path + "/" + getResources().getString(R.string.app_name));
            // The result of mkdirs is not checked; if creation fails, the listing below simply
            // finds nothing.
            if (!appFolder.exists()) {

                appFolder.mkdirs();
            }
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name);
            File file = new File(path);
            // listFiles returns null when the path is not a readable directory. The loop then
            // throws, the empty catch absorbs it, and the grid stays empty.
            File[] listFile = file.listFiles();
            // Grid order is whatever order listFiles returns, which is not sorted.
            for (File file2 : listFile) {
                // Subfolders are skipped, so only files directly in the app folder become grid
                // entries.
                if (!file2.isDirectory()) {
                    this.adapter.add(file2.getAbsolutePath());
                }
            }
        } catch (Exception e) {
        }
        
        // The on-screen back arrow just finishes the activity, like the hardware back key.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
    }

    /**
     * Creates the native banner with the placement id from a string resource, attaches a listener,
     * and calls loadAd, which returns at once.
     */
    private void loadNativeBannerAd() {
        adContainer = findViewById(R.id.native_ad_container);
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.AudinaceFBNativeBanner));

        final NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {
                // GONE collapses the container so a failed ad leaves no blank space in the layout.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only show the ad this activity requested
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // The container is revealed only after the ad this activity requested has loaded.
                adContainer.setVisibility(View.VISIBLE);
                // Inflate Native Banner Ad into Container
                populateNativeBannerAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Request an ad
        nativeBannerAd.setAdListener(nativeAdListener);
        nativeBannerAd.loadAd();

    }

    /**
     * Binds a loaded ad: clears earlier view registration, inflates the banner layout into
     * native_banner_ad_container, installs the AdChoices icon, copies the ad text into the views
     * and registers the clickable views.
     */
    private void populateNativeBannerAd(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();
        nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false so the cast LinearLayout is the inflated root; addView
        // on the next line attaches it.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeBannerAdContainer, false);

        nativeBannerAdContainer.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(PictureCreationActivity.this, nativeBannerAd, nativeBannerAdContainer);
        adOptionsView.setIconColor(Color.WHITE);
        // Emptying the slot first ensures only one options icon is shown.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE still reserves the button's space, so the layout does not shift when the ad
        // has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and call-to-action button are clickable; the icon view is passed
        // separately for the ad to render into.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy releases the ad; the null check covers the case where the ad object was never
        // created.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
    }
}
