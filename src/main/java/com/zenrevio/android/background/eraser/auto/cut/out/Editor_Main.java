/*
 * Composes the edited picture from a background image, the cut-out face view and movable
 * StickerView items in photoContainer, all inside saveLayout, which onWindowFocusChanged sizes to
 * the background. A gallery pick (9072) goes through UCrop at a 3:5 ratio into a cache file, and
 * the result is decoded into the background view and backgroundBitmap. Other screens hand images
 * in through static fields: editedBitmap is shown after request 1008 when CutoutApplication.ready
 * is set, and pendingSticker makes onResume add CutoutApplication.sharedBitmap as a sticker.
 * setSelectedSticker moves edit mode from the previous sticker to the new one.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

@SuppressLint({"UseValueOf"})
public class Editor_Main extends Activity implements StickerPickListener {

    // Set once in onCreate from the display metrics.
    float canvasHeight;
    float canvasWidth;
    ImageView backgroundImage;
    AlertDialog.Builder exitDialogBuilder;
    ImageView faceView = null;
    private ImageView mirrorButton;
    private ImageView backgroundButton;
    private ImageView cropButton;
    private ImageView galleryButton;
    private ImageView textButton;
    private ImageView stickerButton;
    private ImageView blurButton;
    boolean enabled = true;
    // Static hand-off from another screen; read only after a 1008 result, where it is also copied
    // into CutoutApplication.secondaryBitmap.
    public static Bitmap editedBitmap;
    FrameLayout photoContainer;
    // Static and never assigned in this class; Editor_Filter reads it as the base image in
    // editorMode 2.
    public static Bitmap defaultBitmap;
    // Raw list of every StickerView added by addSticker or onResume, in the order added.
    ArrayList stickerViews;
    StickerView selectedSticker;
    private ImageView saveButton;
    private ImageView backgroundView;
    private ImageView colorView;
    FrameLayout saveLayout;
    LinearLayout backgroundLayout;
    RelativeLayout blurLayout;
    // Read and cleared in onResume; this class never sets it to true.
    public static boolean pendingSticker = false;

    private UCrop applyCropOptions(UCrop cropConfig) {
        UCrop.Options opts = new UCrop.Options();
        opts.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        return cropConfig.withOptions(opts);
    }

    private void handleCropError(Intent data) { }

    // preScale(-1, 1) negates x, so the image is mirrored left to right; createBitmap returns a
    // new bitmap and leaves the source untouched, and true turns on bilinear filtering.
    public static void flipHorizontal(Bitmap bitmap, ImageView converted) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        converted.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    // The view must be non-null. Passing the current sticker again turns its edit mode off and
    // then back on.
    void setSelectedSticker(StickerView view) {
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        selectedSticker = view;
        selectedSticker.setInEdit(true);
    }

    private void showLoadingDialog(String str) {
        // The user cannot dismiss the dialog; the LoadImageRunnable started below gets it, and the
        // dismiss listener is attached only after the thread has started.
        ProgressDialog p = new ProgressDialog(this);
        p.setMessage(getResources().getString(R.string.loadingdialog));
        p.setCancelable(false);
        p.show();

        new Thread(new LoadImageRunnable(this, p)).start();
        p.setOnDismissListener(new DialogDismissListener(this));
    }

    private UCrop cropSettings(UCrop cropConfig) {
        // Forces a 3:5 crop frame and limits the result to at most 1440 pixels on each side.
        return cropConfig.withAspectRatio(3.0f, 5.0f).withMaxResultSize(1440, 1440);
    }

    private void loadCroppedImage(Intent data) {

        Uri resultUri = UCrop.getOutput(data);
        // When UCrop reports no output Uri, nothing changes.
        if (resultUri != null) {
            ImageView backgroundImage2 = (ImageView) findViewById(R.id.imgBG123);
            imagePath = getRealPath(resultUri);
            // The file is decoded twice, so the view and backgroundBitmap hold separate bitmaps;
            // the blur bar is hidden once a new background is set.
            backgroundImage2.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            backgroundBitmap = BitmapFactory.decodeFile(imagePath);
            blurLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ready is cleared first, so one edited result is applied only once. The face image is
        // cleared before the new one is set, so a null editedBitmap leaves it empty.
        if (requestCode == 1008 && CutoutApplication.ready) {
            CutoutApplication.ready = false;
            faceView.setImageBitmap(null);

            try {
                if (editedBitmap != null) {
                    CutoutApplication.secondaryBitmap = editedBitmap;
                    faceView.setImageBitmap(editedBitmap);
                }
            }
            catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_SHORT).show();
            }

            // The touch listener is attached again, with the same deselectListener, after each
            // handled 1008 result.
            faceView.setOnTouchListener(new ImageTouchListener(deselectListener));
        }
        // A gallery pick (9072) with RESULT_OK goes to cropping. Any other result that
        // carries data, including 1008, goes to loadCroppedImage.
        if (requestCode == 9072 && resultCode == RESULT_OK) {
            if (data != null) {
                startCrop(data.getData());
            }
        }
        else if (data != null) {
            loadCroppedImage(data);
        }
        // Checked separately from the request codes above, so a crop error reaches handleCropError
        // even when data was already handled.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_main);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        canvasWidth = metrics.widthPixels;
        // The usable height is the screen height minus two fixed dimensions. For example, at
        // 3x density 1920 - (153 + 165) = 1602.
        canvasHeight = metrics.heightPixels - (getResources().getDimension(R.dimen.svalue51) + getResources().getDimension(R.dimen.svalue55));

        // The loading dialog and its worker thread start before the views below are looked up.
        showLoadingDialog("imagePath");

        backgroundLayout = (LinearLayout) findViewById(R.id.linearBackground);
        saveLayout = (FrameLayout) findViewById(R.id.suitSave);
        backgroundImage = (ImageView) findViewById(R.id.imgBG123);

        backgroundImage.setOnTouchListener(new BackgroundTouchListener(this));

        faceView = (ImageView) findViewById(R.id.imgFace);
        faceView.setOnTouchListener(new ImageTouchListener(deselectListener));

        photoContainer = (FrameLayout) findViewById(R.id.photoSorterView);
        stickerViews = new ArrayList();

        mirrorButton = (ImageView) findViewById(R.id.btn_suit_erase);
        backgroundButton = (ImageView) findViewById(R.id.btn_suit_background);
        cropButton = (ImageView) findViewById(R.id.btn_suit_cropImages);
        galleryButton = (ImageView) findViewById(R.id.btn_suit_gallery);
        textButton = (ImageView) findViewById(R.id.btn_suit_text);
        stickerButton = (ImageView) findViewById(R.id.btn_suit_sticker);
        saveButton = (ImageView) findViewById(R.id.btn_suit_save);
        blurButton = (ImageView) findViewById(R.id.btn_blur);
        backgroundView = (ImageView) findViewById(R.id.imgBackground);
        colorView = (ImageView) findViewById(R.id.imgColor);

        cropButton.setOnClickListener(new CropClickListener(this));
        mirrorButton.setOnClickListener(new MirrorClickListener(this));
        backgroundButton.setOnClickListener(new BackgroundClickListener(this));
        backgroundView.setOnClickListener(new BackgroundViewClickListener(this));
        colorView.setOnClickListener(new ColorClickListener(this));
        textButton.setOnClickListener(new TextClickListener(this));

        stickerButton.setOnClickListener(new StickerClickListener(this));
        saveButton.setOnClickListener(new SaveEditorClickListener(this));
        galleryButton.setOnClickListener(new PickImageClickListener(this));

        blurLayout = (RelativeLayout) findViewById(R.id.relSeekBlur);
        blurSeekBar = (SeekBar) findViewById(R.id.skblurs);
        // Progress is reset before the listener is attached, so this reset does not reach
        // BlurSeekBarListener.
        blurSeekBar.setProgress(0);
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
        // The default background is entry 1 of portraitBackgrounds; here it is only decoded into a
        // bitmap and not put into any view.
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), BackgroundResources.portraitBackgrounds[1]);

        blurButton.setOnClickListener(new BlurClickListener(this));
    }

    private String imagePath;
    // A field initializer, so it already exists when onCreate attaches it to faceView.
    EditStateListener deselectListener = new DeselectListener(this);
    ProgressDialog progressDialog;
    Bitmap backgroundBitmap;
    SeekBar blurSeekBar;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A new confirmation dialog is built on each back press, and every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialogBuilder = new AlertDialog.Builder(this);
            exitDialogBuilder.setMessage("Are you sure want to back?");

            exitDialogBuilder.setCancelable(true);
            exitDialogBuilder.setPositiveButton("Yes", new ExitYesListener(this));
            exitDialogBuilder.setNegativeButton("No", new ExitNoListener(this));

            exitDialogBuilder.create().show();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            // If creating or adding the view throws, the exception is swallowed and pendingSticker
            // stays true, so the next onResume tries again.
            if (pendingSticker) {
                StickerView view = new StickerView(this);
                view.setImageBitmap(CutoutApplication.sharedBitmap);

                view.setOperationListener(new PendingStickerController(this, view));

                // addView applies these full-size params, replacing the 200x200 ones set on the
                // view.
                FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);

                FrameLayout.LayoutParams view2 = new FrameLayout.LayoutParams(200, 200, Gravity.CENTER);
                view.setLayoutParams(view2);

                photoContainer.addView(view, frame);
                stickerViews.add(view);
                setSelectedSticker(view);
            }
            pendingSticker = false;
        }
        catch (Exception e) {
        }
    }

    private StickerAdapter stickerAdapter;
    private GridView dialogGrid;
    Dialog backgroundDialog;
    private BackgroundAdapter backgroundAdapter;
    // Instance flag, separate from the static CutoutApplication.ready checked in onActivityResult.
    Boolean ready = true;

    private TextView headerText;
    String savedFilePath;
    Dialog creationDialog;
    private CreationAdapter creationAdapter;
    private GridView creationGrid;

    protected void showBackgroundDialog() {
        backgroundDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        backgroundDialog.setContentView(R.layout.dialog_bg);
        backgroundDialog.setCancelable(true);
        backgroundDialog.setCanceledOnTouchOutside(true);

        try {
            RelativeLayout relativeLayout2 = (RelativeLayout) backgroundDialog.findViewById(R.id.adViewarel);
            // Both branches set the ad area's height to 0, so it takes no space whether or not a
            // network is available; a missing view is ignored by the empty catch.
            if (CutoutApplication.isNetworkAvailable(getApplicationContext())) {
                relativeLayout2.getLayoutParams().height = 0;
            } else {
                relativeLayout2.getLayoutParams().height = 0;
            }
        } catch (Exception e3) {
        }

        dialogGrid = (GridView) backgroundDialog.findViewById(R.id.dialogGVSticker);
        TextView filterText = (TextView) backgroundDialog.findViewById(R.id.txtHeader);
        filterText.setText("Background");
        // Fills the grid from BackgroundResources.portraitThumbs.
        backgroundAdapter = new BackgroundAdapter(this, this, R.layout.item_stick1, BackgroundResources.portraitThumbs, this);
        dialogGrid.setAdapter(backgroundAdapter);
        dialogGrid.setOnItemClickListener(new BackgroundItemClickListener(this));
        backgroundDialog.show();
    }

    protected void showStickerDialog() {
        // Reuses the backgroundDialog field, so addSticker dismisses whichever of the two dialogs
        // was built last.
        backgroundDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        backgroundDialog.setContentView(R.layout.dialog_items);
        backgroundDialog.setCancelable(true);
        backgroundDialog.setCanceledOnTouchOutside(true);
        dialogGrid = (GridView) backgroundDialog.findViewById(R.id.dialogGVSticker);
        stickerAdapter = new StickerAdapter(this, R.layout.item_stick2, StickerAssets.stickers, this);
        dialogGrid.setAdapter(stickerAdapter);
        backgroundDialog.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain and loss and copies the background view's current size onto
        // saveLayout, so the area captured by captureLayout matches the background.
        int right = backgroundImage.getWidth();
        int bottom = backgroundImage.getHeight();
        saveLayout.getLayoutParams().width = right;
        saveLayout.getLayoutParams().height = bottom;
        saveLayout.requestLayout();
    }

    @Override
    public void addSticker(int stickerResId) {
        StickerView view = new StickerView(this);
        view.setImageResource(stickerResId);

        view.setOperationListener(new StickerController(this, view));

        FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(200, 200, Gravity.CENTER);
        view.setLayoutParams(params);

        // As in onResume, the full-size params passed to addView replace the 200x200 params set
        // just above.
        photoContainer.addView(view, frame);

        stickerViews.add(view);
        setSelectedSticker(view);

        // backgroundDialog must already exist; it is dismissed only while still showing.
        if(backgroundDialog.isShowing()){
            backgroundDialog.dismiss();
        }
    }

    void showCreationDialog() {
        creationDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        creationDialog.setContentView(R.layout.editor_creation);
        creationDialog.setCancelable(true);
        creationDialog.setCanceledOnTouchOutside(true);

        try {
            RelativeLayout adViewLayout3 = (RelativeLayout) creationDialog.findViewById(R.id.relAds);
            if (CutoutApplication.isNetworkAvailable(getApplicationContext())) {
                adViewLayout3.getLayoutParams().height = 0;
            } else {
                adViewLayout3.getLayoutParams().height = 0;
            }
        } catch (Exception e6) {
        }

        headerText = (TextView) creationDialog.findViewById(R.id.txtHeader);
        creationGrid = (GridView) creationDialog.findViewById(R.id.gvCreation);
        headerText.setText("Erase Images");
        // The adapter is created and filled only when the crop folder exists; otherwise the dialog
        // opens with an empty grid.
        if (new File(Environment.getExternalStorageDirectory().toString() + this.getString(R.string.save_address_crop)).exists()) {
            creationAdapter = new CreationAdapter(this, this);
            creationGrid.setAdapter(creationAdapter);
            try {
                // listFiles returns null when the path cannot be listed; the loop then throws
                // before adding anything, and the catch only logs it.
                for (File file : new File(Environment.getExternalStorageDirectory().toString(), getResources().getString(R.string.save_address_crop) + "/").listFiles()) {
                    creationAdapter.addPath(file.getAbsolutePath());
                }
            } catch (Exception e7) {
                e7.printStackTrace();
            }
        }

        creationDialog.show();
    }

    private void startCrop(Uri uri) {
        // The crop output is always the same cache file named by CutoutApplication.cropFileName,
        // so each crop overwrites the previous one.
        applyCropOptions(cropSettings(UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), CutoutApplication.cropFileName))))).start(this);
    }

    final Bitmap captureLayout() {
        FrameLayout frame = (FrameLayout) findViewById(R.id.suitSave);
        // The same capture as in Editor_Filter: the frame must be laid out with a non-zero size,
        // and ARGB_8888 keeps transparent areas.
        Bitmap image = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(image));
        return image;
    }

    final void startSaveTask() {
        // The work runs in PrepareFilterTask, which receives only this activity.
        new PrepareFilterTask(this).execute(new Void[0]);
    }

    public String getRealPath(Uri uri) {
        // Looks up the "_data" column, which holds a file path; when the resolver returns no
        // cursor, the Uri's own path is used instead.
        Cursor query = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        String str;
        if (query == null) {
            str = uri.getPath();
        } else {
            // Assumes the cursor has a row; on an empty cursor getString throws.
            query.moveToFirst();
            str = query.getString(query.getColumnIndexOrThrow("_data"));
            query.close();
        }
        return str;
    }

}
