/*
 * STAND-IN, not the Google Mobile Ads SDK (which no registry here serves). It reaches no network:
 * every load completes at once with a blank ad, so that the app's own ad handling runs.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad: loads a blank ad at once; show() uses it up. */
public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Loads at once with no request, unlike the SDK's asynchronous network load.
        loaded = adUnitId != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows nothing, unlike the SDK's full-screen ad.
     */
    public void show() {
        loaded = false;
    }
}
