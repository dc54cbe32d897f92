/*
 * Shows the cut-out image with an optional filter overlay chosen from a list of asset thumbnails,
 * and writes a cropped JPEG of a stored bitmap to external storage. onCreate sets up the
 * interstitial ad, picks the base image by CutoutApplication.editorMode and lists the thumbnails.
 * showFilter maps a thumbnail name to its overlay asset, and setPreview draws it over the base.
 * processBitmap puts a bitmap into the static sourceBitmap and starts SavePhotoTask; saveBitmap
 * reads that field, so it must be set before saveBitmap runs.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlalin.erase.effects.EffectAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressLint({"UseValueOf"})
public class Editor_Filter extends Activity {
    private ImageView previewView;
    private ImageView saveButton;
    // Static, so it outlives this activity instance; saveBitmap crops and writes whatever bitmap
    // is here, so it must be non-null by then.
    public static Bitmap sourceBitmap;
    String thumbPrefix = "thumb_show_00001";
    RecyclerView filterList;
    private InterstitialAd interstitialAd;
    String savedPath;
    ProgressDialog progressDialog;
    // First holds the raw asset listing, then loadAssetFilters replaces it with the filtered
    // "image_editor/thumb_..." paths; it stays null if the listing fails.
    String[] filterNames;
    EffectAdapter filterAdapter;
    AlertDialog.Builder exitDialogBuilder;

    final Bitmap captureLayout() {
        FrameLayout frame = (FrameLayout) findViewById(R.id.suitSave);
        // ARGB_8888 keeps transparent areas; createBitmap throws if the frame has not been laid
        // out yet and its width or height is 0.
        Bitmap image = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(image));
        return image;
    }

    void processBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        // The bitmap reaches the task only through the static field; the task itself receives just
        // this activity.
        new SavePhotoTask(this).execute(new Void[0]);
    }

    void showFilter(String filterName) {
        // Any name containing "show_00001" shows the bare base image. Otherwise
        // "image_editor/thumb_f2.jpg" becomes "image_editor/f2.png"; every "jpg" in the name is
        // replaced, not only the extension.
        if (filterName.contains("show_00001")) {
            setPreview(null);
        } else {
            setPreview(BitmapLoader.loadAsset(this, new int[]{512, 512}, filterName.replace("thumb_", "").replace("jpg", "png")));
        }
    }

    // Crops the bitmap to the bounding box of its non-transparent pixels.
    static Bitmap cropToContent(Bitmap source) {
        int startX = source.getWidth();
        int startY = source.getHeight();
        int endX = 0;
        int endY = 0;
        for (int x = 0; x < source.getWidth(); x++) {
            for (int y = 0; y < source.getHeight(); y++) {
                // Only a pixel whose ARGB value is exactly 0 counts as empty; a fully transparent
                // pixel with any colour bits set still widens the box.
                if (source.getPixel(x, y) != 0) {
                    if (startX > x) {
                        startX = x;
                    }
                    if (endX < x) {
                        endX = x;
                    }
                    if (startY > y) {
                        startY = y;
                    }
                    if (endY < y) {
                        endY = y;
                    }
                }
            }
        }
        // Bounds are inclusive, hence the +1: pixels found at x = 1 and x = 2 on rows 2 and 3 give
        // a 2x2 crop starting at (1, 2).
        int width = endX - startX + 1;
        int height = endY - startY + 1;
        // If no pixel is non-zero, startX stays at the width and endX stays at 0. The width is
        // then not positive and the source is returned uncropped.
        return (width <= 0 || height <= 0) ? source : Bitmap.createBitmap(source, startX, startY, width, height);
    }

    // The name is the current time in milliseconds under the save_address folder. When the write
    // fails, "" is returned instead of the path.
    final String saveBitmap() {
        String filePath = Environment.getExternalStorageDirectory().toString() + this.getString(R.string.save_address) + System.currentTimeMillis() + ".jpg";
        // The mkdirs result is not checked; a folder that cannot be created shows up as
        // FileNotFoundException below.
        new File(filePath).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            Bitmap cropped = cropToContent(sourceBitmap);
            // Cropping runs on every save, quality 100 is the JPEG maximum, and the JPEG output
            // drops the alpha channel.
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return filePath;
    }

    final void showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void setPreview(Bitmap filterOverlay) {
        // A null overlay shows the base bitmap alone. Mode 2 uses Editor_Main.defaultBitmap; mode
        // 1 and any other value use Editor_Main_Sq.stickerBitmap.
        if (filterOverlay != null) {
            if (CutoutApplication.editorMode == 1) {
                previewView.setImageBitmap(BitmapOverlay.overlay(this, Editor_Main_Sq.stickerBitmap, filterOverlay));
            } else if (CutoutApplication.editorMode == 2) {
                previewView.setImageBitmap(BitmapOverlay.overlay(this, Editor_Main.defaultBitmap, filterOverlay));
            } else {
                previewView.setImageBitmap(BitmapOverlay.overlay(this, Editor_Main_Sq.stickerBitmap, filterOverlay));
            }
        } else if (CutoutApplication.editorMode == 1) {
            previewView.setImageBitmap(Editor_Main_Sq.stickerBitmap);
        } else if (CutoutApplication.editorMode == 2) {
            previewView.setImageBitmap(Editor_Main.defaultBitmap);
        } else {
            previewView.setImageBitmap(Editor_Main_Sq.stickerBitmap);
        }
    }

    private void loadAd() {
        // Skipped once an ad is loaded. The child-directed configuration is set before initialize
        // and before the load request, so it applies to that request.
        if (!interstitialAd.isLoaded()) {
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build());
            MobileAds.initialize(this, new AdInitListener(this));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    private void loadAssetFilters() {
        try {
            this.filterNames = getAssets().list("image_editor");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (this.filterNames == null) {
            return;
        }
        List<String> thumbPaths = new ArrayList<>();
        for (String filter : this.filterNames) {
            // Only names containing "thumb_" are kept; "thumb_f2.jpg" becomes
            // "image_editor/thumb_f2.jpg", while "f2.png" is dropped.
            if (filter.contains("thumb_")) {
                thumbPaths.add("image_editor/" + filter);
            }
        }
        this.filterNames = thumbPaths.toArray(new String[thumbPaths.size()]);
        // filterList must already be assigned; onCreate sets it before calling this method.
        this.filterList.getViewTreeObserver().addOnGlobalLayoutListener(new FilterLayoutListener(this));
    }

    final void setFilterClickListener() {
        filterAdapter.setEffectClickListener(new FilterClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_filter);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        loadAd();
        previewView = (ImageView) findViewById(R.id.imgFilters);
        if (CutoutApplication.editorMode == 1) {
            previewView.setImageBitmap(Editor_Main_Sq.stickerBitmap);
        } else if (CutoutApplication.editorMode == 2) {
            previewView.setImageBitmap(Editor_Main.defaultBitmap);
        } else {
            previewView.setImageBitmap(Editor_Main_Sq.stickerBitmap);
        }
        filterList = (RecyclerView) findViewById(R.id.recycleFilters);
        filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList.getViewTreeObserver().addOnGlobalLayoutListener(new ListLayoutListener(this));
        loadAssetFilters();
        saveButton = (ImageView) findViewById(R.id.btn_suit_save);
        saveButton.setOnClickListener(new FilterSaveClickListener(this));
    }
}
