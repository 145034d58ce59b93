/*
 * Stand-in for the ad SDK (com.facebook.ads), which is not served here: no ad service is reached.
 * Why a load failed, handed to InterstitialAdListener.onError.
 */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
