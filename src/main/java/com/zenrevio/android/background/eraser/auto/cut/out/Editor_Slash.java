/*
 * Home screen that starts a new edit from the gallery, opens saved creations, and links to share,
 * rate and store pages. onCreate caches the screen size into CutoutApplication, loads a banner ad
 * when online and prepares a hidden exit panel. The back key shows that panel instead of leaving,
 * and the panel is filled by LoadSlashAppsTask or replaced by a text view when offline. A gallery
 * pick is loaded by LoadBitmapTask and shown in onBitmapLoaded, a dialog whose flip and rotate
 * buttons use the bitmap helpers here and whose OK button goes on to the free-crop step. Storage
 * permission is requested through checkStoragePermission, and onRequestPermissionsResult shows an
 * explanation dialog on refusal.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.lorlalin.erase.ads.AdsAdapter;
import com.lorlalin.erase.ads.AdsListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

public class Editor_Slash extends Activity implements AdsListener {
    /**
     * Request code for the gallery pick; onActivityResult acts on no other code.
     */
    static final int GALLERY_REQUEST = 9072;
    Uri selectedUri;
    AlertDialog cropDialog;
    BitmapDrawable cropDrawable;
    /**
     * Cached screen width in pixels, where zero means not yet measured; shared by every instance
     * through the static field.
     */
    private static int screenWidth = 0;
    private static int screenHeight = 0;
    private LinearLayout startCreationLayout, moreAppsLayout, shareLayout, rateLayout;
    private ImageView myCreationImage;
    private TextView dataText;
    private AdView adView;
    RelativeLayout adsLayout;
    private Button exitButton;
    private Button backButton;
    ScrollableGridView adsGrid;
    AdsAdapter adsAdapter;
    /**
     * Set by onBitmapLoaded to the bitmap behind the crop dialog's drawable, so other code can
     * reach the image being edited.
     */
    public static Bitmap croppedBitmap;
    ProgressDialog progressDialog;

    /**
     * Returns -1 for a null context and otherwise measures once, caching the result. The context
     * must be an Activity, because loadScreenWidth casts it to one.
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return -1;
        }
        if (screenWidth == 0) {
            loadScreenWidth(context);
        }
        return screenWidth;
    }

    /**
     * Works the same way as getScreenWidth, for the height.
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            return -1;
        }
        if (screenHeight == 0) {
            loadScreenHeight(context);
        }
        return screenHeight;
    }

    private static void loadScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
    }

    private static void loadScreenHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
    }


    /**
     * Below API 23 permission is granted at install, so this returns true. On newer versions a
     * missing grant starts a request with code 1 and returns false, and the answer arrives later
     * in onRequestPermissionsResult.
     */
    @SuppressLint("NewApi")
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        return true;
    }


    @Override
    public void openPlayStore(String uri) {
        try {
            Uri marketUri = Uri.parse(uri);
            Intent goMarket = new Intent(Intent.ACTION_VIEW, marketUri);
            try {
                startActivity(goMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Each axis is scaled on its own, so the aspect ratio is not kept: 1000x500 to 500x500 uses
     * factors 0.5 and 1.0. The input is recycled unless createBitmap hands it back itself (an
     * immutable bitmap at its own size), so callers must use only the result afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {
        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();

        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bitmap
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        // recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmapToScale, 0, 0, width, height, matrix, false);
        if (resizedBitmap != bitmapToScale) {
            bitmapToScale.recycle();
        }
        return resizedBitmap;
    }

    @SuppressLint("InflateParams")
    boolean onBitmapLoaded(Bitmap bitmap) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogViewer = inflater.inflate(R.layout.gallery_image_crop_dialog, null);
        ImageView imageView = (ImageView) dialogViewer.findViewById(R.id.imgMainImages);
        imageView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        cropDrawable = (BitmapDrawable) imageView.getDrawable();
        croppedBitmap = cropDrawable.getBitmap();

        dialogViewer.findViewById(R.id.dialog_btn_verticle).setOnClickListener(new FlipVerticalClick(Editor_Slash.this, imageView));
        dialogViewer.findViewById(R.id.dialog_btn_horizontal).setOnClickListener(new FlipHorizontalClick(Editor_Slash.this, imageView));
        dialogViewer.findViewById(R.id.dialog_btn_rotate).setOnClickListener(new RotateClick(Editor_Slash.this, imageView));
        dialogBuilder.setView(dialogViewer);
        dialogBuilder.setPositiveButton("OK", new OpenFreeCropClick(Editor_Slash.this, imageView));

        cropDialog = dialogBuilder.create();
        cropDialog.setCanceledOnTouchOutside(false);
        cropDialog.setCancelable(false);


        cropDialog.setOnDismissListener(new ClearCropDialogOnDismiss(Editor_Slash.this));
        cropDialog.show();

        return false;
    }

    /**
     * Returns a new bitmap mirrored top to bottom by a -1 y scale, with filtering on.
     */
    Bitmap flipVertical(Bitmap src) {
        Matrix matrix = new Matrix();

        matrix.preScale(1, -1);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Returns a new bitmap mirrored left to right by a -1 x scale, with filtering on.
     */
    Bitmap flipHorizontal(Bitmap src) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);

        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Rotates a bitmap 90 degrees clockwise, so width and height swap: 400x300 becomes 300x400.
     */
    Bitmap rotateBitmap(Bitmap src) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);

        // Scales src to its own size, giving the bitmap that the rotation is then taken from.
        Bitmap copy = Bitmap.createScaledBitmap(src, src.getWidth(), src.getHeight(), true);
        return Bitmap.createBitmap(copy, 0, 0, copy.getWidth(), copy.getHeight(), matrix, true);
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Only a successful gallery pick that has data goes on.
        if (resultCode != RESULT_OK || imageReturnedIntent == null || requestCode != GALLERY_REQUEST) {
        } else {
            selectedUri = imageReturnedIntent.getData();
            // The bitmap loaded here only decides whether LoadBitmapTask runs, and it is not kept.
            // The task is given no arguments, so it must read selectedUri, which is set just
            // above.
            if (BitmapResizer.loadBitmap(selectedUri, this) != null) {
                new LoadBitmapTask(Editor_Slash.this).execute(new Void[0]);
            }
        }
    }

    @Override
    public void onBackPressed() {
        adsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.editor_home2);
        // Stores the screen size as the largest image size for CutoutApplication; these are the
        // first calls, so they fill the static cache.
        CutoutApplication.maxImageWidth = getScreenWidth(this);
        CutoutApplication.maxImageHeight = getScreenHeight(this);

        try {
            startCreationLayout = (LinearLayout) findViewById(R.id.llStartCreation);
            myCreationImage = (ImageView) findViewById(R.id.llMyCreation);
            moreAppsLayout = (LinearLayout) findViewById(R.id.llMoreApps);
            shareLayout = (LinearLayout) findViewById(R.id.llShare);
            rateLayout = (LinearLayout) findViewById(R.id.llRate);
            startCreationLayout.setOnClickListener(new StartCreationClick(Editor_Slash.this));
            myCreationImage.setOnClickListener(new OpenCreationClick(Editor_Slash.this));
            shareLayout.setOnClickListener(new ShareSlashAppClick(Editor_Slash.this));
            rateLayout.setOnClickListener(new RateSlashAppClick(Editor_Slash.this));
            moreAppsLayout.setOnClickListener(new OpenStoreSlashClick(Editor_Slash.this));

            adView = (AdView) findViewById(R.id.mAdsView);
            // Ads load only when the network is up, with child-directed treatment set before
            // MobileAds is initialised. Offline, the banner is collapsed to zero height.
            if (CutoutApplication.isNetworkAvailable(getApplicationContext())) {
                MobileAds.setRequestConfiguration(new RequestConfiguration
                        .Builder()
                        .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                        .build());
                MobileAds.initialize(this, new InitAdsSlashListener(Editor_Slash.this));
                AdRequest request = new AdRequest.Builder()
                        .addTestDevice("YOUR_TEST_DEVICE_ID")
                        .build();
                adView.loadAd(request);
            } else {
                adView.getLayoutParams().height = 0;
            }
        } catch (Exception ex) {

        }

        // The exit panel starts invisible and appears only through onBackPressed.
        adsLayout = (RelativeLayout) findViewById(R.id.ads_layout);
        adsLayout.setVisibility(View.INVISIBLE);

        exitButton = (Button) findViewById(R.id.btnAdsExit);
        backButton = (Button) findViewById(R.id.btnAdsBack);

        // These listeners are replaced in the try block below by CloseClick and HideSlashClick,
        // unless that block throws before reaching them.
        exitButton.setOnClickListener(new FinishClick(Editor_Slash.this));
        backButton.setOnClickListener(new HideDialogClick(Editor_Slash.this));

        try {
            dataText = (TextView) findViewById(R.id.txtData);
            adsLayout = (RelativeLayout) findViewById(R.id.ads_layout);
            adsLayout.setVisibility(View.INVISIBLE);

            exitButton = (Button) findViewById(R.id.btnAdsExit);
            backButton = (Button) findViewById(R.id.btnAdsBack);

            exitButton.setOnClickListener(new CloseClick(Editor_Slash.this));
            backButton.setOnClickListener(new HideSlashClick(Editor_Slash.this));

            adsGrid = (ScrollableGridView) findViewById(R.id.gvAdsExit);

            // Online, LoadSlashAppsTask fills the grid and the text is hidden. Offline, the grid is
            // hidden and the text is shown.
            if (CutoutApplication.isNetworkAvailable(getApplicationContext())) {
                dataText.setVisibility(View.GONE);
                new LoadSlashAppsTask(Editor_Slash.this).execute(new String[0]);
            } else {
                adsGrid.setVisibility(View.GONE);
                dataText.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Full-screen transparent dialog shown after storage permission is refused. An outside touch
     * does not close it, so it closes only through its two buttons: PermissionOkClick and
     * DismissDialogClick.
     */
    private void showPermissionDialog() {
        Dialog dialog = new Dialog(Editor_Slash.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        Button ok, cancel;

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_permission);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        ok = (Button) dialog.findViewById(R.id.permission6);
        cancel = (Button) dialog.findViewById(R.id.permission7);

        ok.setOnClickListener(new PermissionOkClick(Editor_Slash.this, dialog));
        cancel.setOnClickListener(new DismissDialogClick(Editor_Slash.this, dialog));

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // adView can stay null if the setup in onCreate failed, so each lifecycle call checks it
        // first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty results and counts as a refusal
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

        } else
            showPermissionDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
