/*
 * STAND-IN, not the Google Mobile Ads SDK (which no registry here serves). It reaches no network:
 * every load completes at once with a blank ad, so that the app's own ad handling runs.
 */
package com.google.android.gms.ads;

/** Callbacks of an ad load; the app overrides those it wants. */
public abstract class AdListener {
    /**
     * No stub load ever calls this.
     */
    public void onAdFailedToLoad(int errorCode) {
    }
}
