/*
 * Shows a newly loaded unified native ad on the share screen. The ad the activity held before is
 * destroyed and replaced, and a fresh ad view is inflated and filled by populateNativeAd. The
 * placeholder frame is emptied before the view is added, so it holds only the latest ad.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener implements OnUnifiedNativeAdLoadedListener {
    final Editor_Share activity;

    NativeAdLoadedListener(Editor_Share editorShare) {
        activity = editorShare;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Destroying the old ad before reassigning the field releases it while a reference to it
        // still exists.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_275, null);
        activity.populateNativeAd(unifiedNativeAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
