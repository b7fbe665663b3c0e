// Stand-in for the ad network SDK's AdOptionsView: a plain "AdChoices" label.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    /**
     * Ignores ad and layout, unlike the SDK.
     */
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
        setText("AdChoices");
        setBackgroundColor(0xFF616161);
    }

    public void setIconColor(int color) {
        setTextColor(color);
    }
}
