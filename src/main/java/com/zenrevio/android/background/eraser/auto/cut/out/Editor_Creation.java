package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

/**
 * My creations: a grid of the images saved under save_address; a tapped one opens in Editor_Share,
 * and the interstitial ad is offered.
 */
public class Editor_Creation extends Activity {
    GridView creationGrid;
    CreationImagesAdapter creationAdapter;
    private InterstitialAd interstitialAd;

    // The project decodes no hidden text: the argument is handed back as it is.
    public static String decodeText(String text) {
        return text;
    }

    final void showAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    // Nothing is requested again while an ad is already loaded.
    private void loadAd() {
        if (!interstitialAd.isLoaded()) {
            MobileAds.initialize(this, new CreationAdInitListener(this));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_creation);
        MobileAds.initialize(this, new InitAdsCreationListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        ((TextView) findViewById(R.id.txtHeader)).setText(R.string.creation_header);
        creationGrid = (GridView) findViewById(R.id.gvCreation);
    }

    /**
     * Lists the folder again each time the screen shows, so an image deleted in Editor_Share is
     * gone. A missing folder gives an empty grid; the used-up ad is loaded again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAd();
        creationAdapter = new CreationImagesAdapter(this);
        File[] files = new File(Environment.getExternalStorageDirectory().toString() + getString(R.string.save_address)).listFiles();
        if (files != null) {
            for (File file : files) {
                creationAdapter.addItem(file.getAbsolutePath());
            }
        }
        creationGrid.setAdapter(creationAdapter);
    }
}
