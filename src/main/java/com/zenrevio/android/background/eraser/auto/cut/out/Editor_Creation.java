/*
 * Activity that lists saved images. onCreate sets the layout, the header, ad initialization and
 * the grid reference. Each onResume builds a new CreationImagesAdapter from the files under
 * external storage plus the save_address string and puts it on the grid, and the adapter's cells
 * handle taps.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import java.io.File;

/**
 * My creations: a grid of the images saved under save_address; a tapped one opens in Editor_Share.
 */
public class Editor_Creation extends Activity {
    /**
     * Found in onCreate, which runs before every onResume, so onResume can use it.
     */
    GridView creationGrid;
    CreationImagesAdapter creationAdapter;

    // The project decodes no hidden text: the argument is handed back as it is.
    public static String decodeText(String text) {
        return text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_creation);
        MobileAds.initialize(this, new InitAdsCreationListener(this));
        ((TextView) findViewById(R.id.txtHeader)).setText(R.string.creation_header);
        creationGrid = (GridView) findViewById(R.id.gvCreation);
    }

    /**
     * Lists the folder again each time the screen shows, so an image deleted in Editor_Share is
     * gone. A missing folder gives an empty grid. Ads are initialized again on each return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobileAds.initialize(this, new CreationAdInitListener(this));
        // A new adapter on each visit keeps paths from the last visit from showing twice.
        creationAdapter = new CreationImagesAdapter(this);
        // The external storage root and save_address are joined with no separator, so the string
        // has to start with one.
        File[] files = new File(Environment.getExternalStorageDirectory().toString() + getString(R.string.save_address)).listFiles();
        if (files != null) {
            // listFiles gives no set order, so the grid follows whatever order the file system
            // returns.
            for (File file : files) {
                creationAdapter.addItem(file.getAbsolutePath());
            }
        }
        creationGrid.setAdapter(creationAdapter);
    }
}
