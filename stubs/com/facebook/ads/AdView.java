/*
 * Stand-in for the ad SDK (com.facebook.ads), which is not served here: no ad service is reached.
 * The banner is a plain grey placeholder of the banner's height; loading it fetches nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(0xFFBDBDBD);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.height * density)));
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
