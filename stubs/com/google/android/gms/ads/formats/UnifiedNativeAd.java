/*
 * STAND-IN, not the Google Mobile Ads SDK (which no registry here serves). It reaches no network:
 * every load completes at once with a blank ad, so that the app's own ad handling runs.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/** A blank native ad: no headline, body or call to action, no video. */
public class UnifiedNativeAd {
    private final VideoController videoController = new VideoController();
    private boolean destroyed;

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    /**
     * Always null here, whereas ads served by the SDK carry text.
     */
    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /**
     * Only sets a flag; nothing else is released.
     */
    public void destroy() {
        destroyed = true;
    }
}
