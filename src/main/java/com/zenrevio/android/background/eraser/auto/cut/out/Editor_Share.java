/*
 * Activity that displays one saved image with its actions and ad content. onCreate reads the file
 * path from the Intent data and decodes it into imgShare. It then attaches click objects that are
 * each given this activity, starts ad initialization together with a native ad load whose
 * NativeAdLoadedListener and AdFailedListener report back, and starts LoadAppsTask only when a
 * network is available. openPlayStore is this activity's AdsListener callback, and onDestroy
 * releases nativeAd when it is set.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lorlalin.erase.ads.AdsAdapter;
import com.lorlalin.erase.ads.AdsListener;

import java.io.File;

/**
 * Shows one saved creation (the Intent's data) with share, delete, rate and more-apps actions, a
 * native ad and an apps grid.
 */
public class Editor_Share extends Activity implements AdsListener {
    /**
     * Set once in onCreate from the path part of the Intent's Uri.
     */
    String filePath;
    AlertDialog.Builder dialogBuilder;
    /**
     * Destroyed in onDestroy when non-null.
     */
    UnifiedNativeAd nativeAd;
    AdsAdapter adsAdapter;
    GridView adsGrid;

    /**
     * A content:// Uri for the file through the app's FileProvider, which other apps may read.
     */
    public static Uri getShareUri(Context context, File file) {
        // The authority is the package name plus .provider and must match a provider declared with
        // that authority, otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /**
     * Fills the ad view's headline, body and call to action from the ad; the parts the ad lacks
     * are hidden.
     */
    void populateNativeAd(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        // The asset views are registered with the ad view before they are filled, so the ad knows
        // which views show its parts.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        // INVISIBLE rather than GONE keeps the layout the same size whether or not the ad has a
        // body.
        if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
        }
        // Called once the asset views are set and filled, so the ad is bound to populated views.
        adView.setNativeAd(ad);
        VideoController videoController = ad.getVideoController();
        // Lifecycle callbacks are attached only to ads that carry video.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoLifecycleCallback(this));
        }
    }

    /**
     * Opens any URI with ACTION_VIEW. A toast is shown when no app can handle it, and other errors
     * are swallowed.
     */
    @Override
    public void openPlayStore(String uri) {
        // A null uri makes Uri.parse throw, and the outer catch swallows it with no message.
        try {
            Intent goMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            try {
                startActivity(goMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_share);
        // getData() has to be non-null or this line throws; only the Uri's path is kept, so the
        // Uri needs to point at a file.
        filePath = getIntent().getData().getPath();
        ((ImageView) findViewById(R.id.imgShare)).setImageBitmap(BitmapFactory.decodeFile(filePath));
        findViewById(R.id.btnShare).setOnClickListener(new ShareClick(this));
        findViewById(R.id.btnDelete).setOnClickListener(new DeleteClick(this));
        findViewById(R.id.btnRate).setOnClickListener(new RateAppClick(this));
        findViewById(R.id.btnMoreApps).setOnClickListener(new OpenStoreClick(this));

        // The ad load starts right away and does not wait for the initialization callback.
        MobileAds.initialize(this, new InitAdsShareListener(this));
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.ads_native))
                .forUnifiedNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new AdFailedListener(this))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());

        // Found before LoadAppsTask starts, so it is already set when the task runs.
        adsGrid = (GridView) findViewById(R.id.gvAdsShare);
        // The apps list is fetched only online.
        if (CutoutApplication.isNetworkAvailable(getApplicationContext())) {
            new LoadAppsTask(this).execute();
        }
    }

    @Override
    protected void onDestroy() {
        // nativeAd stays null when no ad arrived; destroy frees the ad before the activity goes.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
