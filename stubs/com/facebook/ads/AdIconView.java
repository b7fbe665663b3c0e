// Stand-in for the ad network SDK's AdIconView: a plain solid square where the ad's icon goes.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed fill; the SDK shows the ad's icon.
        setBackgroundColor(0xFFFFA000);
    }
}
