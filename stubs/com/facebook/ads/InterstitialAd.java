/*
 * Stand-in for the ad SDK (com.facebook.ads), which is not served here: no ad service is reached.
 * A load answers later on the main thread, as a network would: onAdLoaded, or onError while a
 * test has set failLoads. show() reports onInterstitialDisplayed. After destroy() a pending load
 * answers nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    /** Set only by tests: while true, every load answers onError. */
    public static boolean failLoads = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean destroyed;

    /**
     * Context and placement id are ignored here. The real SDK requests an ad for the placement id.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (failLoads) {
                listener.onError(this, new AdError("No ad to show"));
            } else {
                listener.onAdLoaded(this);
            }
        });
    }

    public void show() {
        listener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        destroyed = true;
    }

    /** Its own builder: withAdListener and build both hand back the config. */
    public static class LoadAdConfig {
        private InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
