// Stand-in for the ad network SDK's banner template: renders a loaded ad as one line of text.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_50(50);

        final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    /**
     * Returns one TextView line here, unlike the SDK's template with icon, title and button.
     */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        TextView view = new TextView(context);
        view.setText(ad.getAdvertiserName() + " - " + ad.getSponsoredTranslation() + " - " + ad.getAdCallToAction());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFFFF8E1);
        view.setTextColor(0xFF000000);
        int height = Math.round(type.heightDp * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }
}
