/*
 * Square editor screen that places a cut-out image over a background, adds stickers and saves the
 * composed area. onCreate sizes the canvas from the screen and starts a loading thread behind an
 * uncancellable progress dialog. It then finds the views and gives each button its listener. A
 * gallery pick goes through a 1:1 uCrop step, and the cropped file comes back through
 * onActivityResult into the background view. The background and sticker pickers share the
 * stickerDialog field, and a pick calls addSticker through StickerPickListener. Static fields
 * carry bitmaps and a pending-sticker flag in from other screens, and onResume and
 * onActivityResult read them.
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

@SuppressLint("UseValueOf")
public class Editor_Main_Sq extends Activity implements StickerPickListener {
    /**
     * Request code for the gallery pick; onActivityResult sends a successful result with this code
     * on to startCrop.
     */
    static final int GALLERY_REQUEST = 9072;
    /**
     * Raw list of the StickerView objects added by addSticker and onResume, kept in the same order
     * as they were added to stickerContainer.
     */
    ArrayList stickers;
    ImageView faceImage = null;
    boolean isEditable = true;
    /**
     * One listener shared by both setups of faceImage's touch handler, in onCreate and again after
     * request 1008.
     */
    EditStateListener deselectListener = new EditorDeselectListener(this);
    Boolean ready = true;
    FrameLayout stickerContainer;
    LinearLayout backgroundLayout;
    /**
     * Set elsewhere before this screen resumes; onResume turns CutoutApplication.sharedBitmap into
     * a sticker when it is true, then clears it.
     */
    public static boolean hasPendingSticker = false;
    public static Bitmap stickerBitmap;
    /**
     * Read in onActivityResult for request 1008: a non-null value replaces the face image and is
     * also stored as CutoutApplication.secondaryBitmap.
     */
    public static Bitmap sourceBitmap;
    FrameLayout suitLayout;
    /**
     * Filled once in onCreate: the full screen width, and the screen height less two dimension
     * resources.
     */
    float canvasWidth, canvasHeight;
    ImageView mainImage;
    SeekBar blurSeekBar;
    Bitmap backgroundBitmap;
    RelativeLayout blurLayout;
    String lastPath;
    AlertDialog.Builder exitDialogBuilder;
    Dialog creationDialog;
    private GridView creationGrid;
    private CreationsGridAdapter creationAdapter;
    private TextView creationHeaderText;
    private String imagePath;
    ProgressDialog progressDialog;

    private ImageView mirrorButton;
    private ImageView backgroundButton;
    private ImageView cropButton;
    private ImageView galleryButton;
    private ImageView textButton;
    private ImageView stickerButton;
    private ImageView blurButton;
    private ImageView saveButton;
    private ImageView backgroundImageView;
    private ImageView colorImageView;

    Dialog stickerDialog;
    private GridView stickerGrid;
    private StickerAdapter itemsAdapter;
    private SquareBackgroundAdapter backgroundAdapter;

    /**
     * The sticker now in edit mode; null until the first sticker is added.
     */
    StickerView currentSticker;

    /**
     * The argument is not read. The dialog cannot be cancelled by the user, so it closes only when
     * dismissed in code, which then runs FitCutoutOnDismissListener.
     */
    private void showLoadingAndProcess(String path){
        ProgressDialog d = new ProgressDialog(this);
        d.setMessage(getResources().getString(R.string.loadingdialog));
        d.setCancelable(false);
        d.show();
        new Thread(new SquareLoadImageRunnable(this, d)).start();
        d.setOnDismissListener(new FitCutoutOnDismissListener(Editor_Main_Sq.this));
    }

    /**
     * Keeps at most one sticker in edit mode by turning the old one off before turning the new one
     * on. The argument must not be null, because setInEdit is called on it without a check.
     */
    void setCurrentSticker(StickerView sticker){
        if(currentSticker != null){
            currentSticker.setInEdit(false);
        }
        currentSticker = sticker;
        currentSticker.setInEdit(true);
    }

    /**
     * Forces a square crop and caps the output, so a 3000x3000 selection is saved at no more than
     * 1440x1440.
     */
    private UCrop applyCropSize(UCrop options) {
        return options.withAspectRatio(1f, 1f).withMaxResultSize(1440, 1440);
    }

    /**
     * Makes uCrop compress its output file as JPEG.
     */
    private UCrop applyJpegOptions(UCrop options) {
        UCrop.Options jpegOptions = new UCrop.Options();
        jpegOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        return options.withOptions(jpegOptions);
    }

    private void handleCropError(Intent data) {

    }

    /**
     * Nothing happens when no URI comes back. The file is decoded twice, so backgroundBitmap is a
     * separate bitmap from the one displayed. The blur slider row is hidden after a new image is
     * picked.
     */
    private void handleImagePicked(Intent imageReturnedIntent) {

        // uCrop puts the cropped file's URI in the result intent; a result that did not come from
        // uCrop gives null here.
        Uri selectedUri = UCrop.getOutput(imageReturnedIntent);
        if (selectedUri != null) {
            ImageView dstImg = (ImageView) findViewById(R.id.imgBG123);
            imagePath = getPathFromUri(selectedUri);
            dstImg.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            backgroundBitmap = BitmapFactory.decodeFile(imagePath);
            blurLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The mirrored copy is a new bitmap built with filtering on, and only that copy is shown; src
     * is left unchanged.
     */
    public static void flipHorizontal(Bitmap src, ImageView dstImage) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);

        dstImage.setImageBitmap(Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true));
    }

    /**
     * The crop is written to a fixed file name in the cache directory, so each crop replaces the
     * last. The result returns to this activity's onActivityResult, where handleImagePicked reads
     * it.
     */
    private void startCrop(Uri uri) {
        UCrop crop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), CutoutApplication.cropFileName)));
        crop = applyCropSize(crop);
        crop = applyJpegOptions(crop);
        crop.start(this);
    }

    /**
     * Draws the save frame into a new ARGB_8888 bitmap at the frame's current pixel size. The
     * frame must already be laid out, since createBitmap rejects a width or height of zero.
     */
    final Bitmap captureSuitLayout(){
        FrameLayout targetView = (FrameLayout) findViewById(R.id.suitSave);
        int width = targetView.getWidth();
        int height = targetView.getHeight();

        Bitmap dstBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        targetView.draw(new Canvas(dstBitmap));
        return dstBitmap;
    }

    /**
     * Runs OpenFilterTask with this activity.
     */
    final void saveImage() {
        new OpenFilterTask(this).execute();
    }

    public String getPathFromUri(Uri uri) {
        String path;
        Cursor cursor = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor==null){
            path = uri.getPath();
        }
        else {
            cursor.moveToFirst();
            int imageID = cursor.getColumnIndexOrThrow("_data");
            path = cursor.getString(imageID);
            cursor.close();
        }
        return path;
    }

    /**
     * Full-screen dialog that lists every file in the crop save folder on external storage, under
     * the title "Erase Images".
     */
    void showEraseDialog() {
        creationDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        creationDialog.setContentView(R.layout.editor_creation);
        creationDialog.setCancelable(true);
        creationDialog.setCanceledOnTouchOutside(true);
        try {
            RelativeLayout dialogAdsLayout = (RelativeLayout) creationDialog.findViewById(R.id.relAds);
            if (CutoutApplication.isNetworkAvailable(getApplicationContext())) {
                // Both network branches collapse the ad area to zero height; a missing or wrong
                // view only ends up in the empty catch.
                dialogAdsLayout.getLayoutParams().height = 0;
            } else {
                dialogAdsLayout.getLayoutParams().height = 0;
            }
        } catch (Exception ex) {
        }
        creationHeaderText = (TextView) creationDialog.findViewById(R.id.txtHeader);
        creationGrid = (GridView) creationDialog.findViewById(R.id.gvCreation);
        creationHeaderText.setText("Erase Images");

        File dir = new File(Environment.getExternalStorageDirectory().toString() + getString(R.string.save_address_crop));

        // If the folder is missing, the grid gets no adapter and the dialog opens empty.
        if (dir.exists()) {
            creationAdapter = new CreationsGridAdapter(this, this);
            creationGrid.setAdapter(creationAdapter);
            // Errors while listing the folder are printed, and the dialog still opens with
            // whatever was added before the error.
            try {
                File file = new File(Environment.getExternalStorageDirectory().toString(), getResources().getString(R.string.save_address_crop) + "/");
                for (File item : file.listFiles()) {
                    creationAdapter.addItem(item.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        creationDialog.show();
    }

    /**
     * Called by the picker adapters with a drawable resource id. The new sticker is shown in
     * stickerContainer, recorded in stickers and made the one in edit mode. stickerDialog must
     * already exist, so this runs only after showStickerDialog or showBackgroundDialog.
     */
    @Override
    public void addSticker(int r) {
        StickerView sticker = new StickerView(this);
        sticker.setImageResource(r);
        sticker.setOperationListener(new EditorStickerOperationListener(this, sticker));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        // The MATCH_PARENT params passed here are the ones the sticker keeps, replacing the
        // 200x200 centred params set just before, so the sticker view fills the container.
        stickerContainer.addView(sticker, params);
        stickers.add(sticker);
        setCurrentSticker(sticker);

        // Closes the picker after one pick, so every pick adds exactly one sticker.
        if(stickerDialog.isShowing())
            stickerDialog.dismiss();
    }

    /**
     * Reuses stickerDialog and stickerGrid with the square background thumbnails. Item clicks go
     * to SquareBackgroundItemClickListener, and the adapter also gets this activity as its
     * StickerPickListener.
     */
    protected void showBackgroundDialog() {
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.dialog_bg);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        try {
            RelativeLayout dialogAdsLayout = (RelativeLayout) stickerDialog.findViewById(R.id.adViewarel);
            if (CutoutApplication.isNetworkAvailable(getApplicationContext())) {
                dialogAdsLayout.getLayoutParams().height = 0;
            } else {
                dialogAdsLayout.getLayoutParams().height = 0;
            }
        } catch (Exception ex) {
        }
        stickerGrid = (GridView) stickerDialog.findViewById(R.id.dialogGVSticker);
        TextView header = (TextView) stickerDialog.findViewById(R.id.txtHeader);
        header.setText("Background");
        backgroundAdapter = new SquareBackgroundAdapter(this, this, R.layout.item_stick1, BackgroundResources.squareThumbs, this);
        stickerGrid.setAdapter(backgroundAdapter);
        stickerGrid.setOnItemClickListener(new SquareBackgroundItemClickListener(this));
        stickerDialog.show();
    }
    /**
     * Builds a fresh sticker picker each time it is called. There is no item click listener here,
     * so picks reach addSticker only through the StickerAdapter callback.
     */
    protected void showStickerDialog(){
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.dialog_items);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);

        stickerGrid = (GridView) stickerDialog.findViewById(R.id.dialogGVSticker);

        itemsAdapter = new StickerAdapter(this, R.layout.item_stick2, StickerAssets.stickers, this);
        stickerGrid.setAdapter(itemsAdapter);
        stickerDialog.show();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Request 1008 is acted on only while CutoutApplication.ready is true. Clearing the flag
        // first means a repeated result is ignored until something sets it again.
        if (requestCode == 1008 && CutoutApplication.ready) {
            CutoutApplication.ready = false;
            this.faceImage.setImageBitmap(null);
            try {
                if (sourceBitmap != null) {
                    CutoutApplication.secondaryBitmap = sourceBitmap;
                    this.faceImage.setImageBitmap(sourceBitmap);
                }
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_SHORT).show();
            }
            // The touch listener is attached again after the image changes, so the face image
            // keeps deselecting stickers.
            this.faceImage.setOnTouchListener(new ImageTouchListener(deselectListener));
        }

        // A successful gallery pick with data starts the crop. Any other result that has an
        // intent, including uCrop's own result, goes to handleImagePicked, which does nothing
        // unless the intent holds a uCrop output URI.
        if (requestCode != GALLERY_REQUEST || resultCode != RESULT_OK || imageReturnedIntent == null) {
            if (imageReturnedIntent != null){
                handleImagePicked(imageReturnedIntent);
            }
        } else {
            startCrop(imageReturnedIntent.getData());
        }

        // A uCrop failure is matched only by result code, whatever the request code.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(imageReturnedIntent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_main_sq);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The canvas takes the full screen width, with no dimension subtracted.
        canvasWidth = dm.widthPixels;
        // Screen height minus two dimension resources. For example, at 3x density 1920 px minus
        // 153 and 165 px gives 1602.
        canvasHeight = dm.heightPixels - (getResources().getDimension(R.dimen.svalue51) + getResources().getDimension(R.dimen.svalue55));

        // Starts the background load before the views below are found. The progress dialog's
        // dismiss listener then fits the cut-out once loading ends.
        showLoadingAndProcess("imagePath");

        backgroundLayout = (LinearLayout) findViewById(R.id.linearBackground);

        suitLayout = (FrameLayout) findViewById(R.id.suitSave);

        mainImage = (ImageView) findViewById(R.id.imgBG123);
        mainImage.setOnTouchListener(new TouchDeselectListener(this));

        faceImage = (ImageView) findViewById(R.id.imgFace);
        faceImage.setOnTouchListener(new ImageTouchListener(deselectListener));

        stickerContainer = (FrameLayout) findViewById(R.id.photoSorterView);
        stickers = new ArrayList();

        mirrorButton = (ImageView) findViewById(R.id.btn_suit_erase);
        backgroundButton = (ImageView) findViewById(R.id.btn_suit_background);
        cropButton = (ImageView) findViewById(R.id.btn_suit_cropImages);
        galleryButton = (ImageView) findViewById(R.id.btn_suit_gallery);
        textButton = (ImageView) findViewById(R.id.btn_suit_text);
        stickerButton = (ImageView) findViewById(R.id.btn_suit_sticker);
        saveButton = (ImageView) findViewById(R.id.btn_suit_save);

        blurButton = (ImageView) findViewById(R.id.btn_blur);
        backgroundImageView = (ImageView) findViewById(R.id.imgBackground);
        colorImageView = (ImageView) findViewById(R.id.imgColor);

        cropButton.setOnClickListener(new SquareCropClickListener(Editor_Main_Sq.this));
        mirrorButton.setOnClickListener(new SquareMirrorClickListener(this));
        backgroundButton.setOnClickListener(new SquareBackgroundClickListener(this));
        backgroundImageView.setOnClickListener(new SquareBackgroundViewClickListener(this));
        colorImageView.setOnClickListener(new ColorPickerClickListener(this));
        textButton.setOnClickListener(new TextEditorClickListener(this));
        stickerButton.setOnClickListener(new SquareStickerClickListener(this));
        saveButton.setOnClickListener(new SubmitConfirmClickListener(this));
        galleryButton.setOnClickListener(new SquarePickImageClickListener(this));

        blurLayout = (RelativeLayout) findViewById(R.id.relSeekBlur);
        blurSeekBar = (SeekBar) findViewById(R.id.skblurs);
        blurSeekBar.setProgress(0);
        blurSeekBar.setOnSeekBarChangeListener(new SquareBlurSeekBarListener(Editor_Main_Sq.this));

        // This default stays until an image is picked. squareBackgrounds needs at least two entries.
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), BackgroundResources.squareBackgrounds[1]);

        blurButton.setOnClickListener(new SquareBlurClickListener(Editor_Main_Sq.this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back return false at once and are not handled here.
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return false;
        // The back key builds a fresh yes/no dialog each time. BackPressDialogListener handles
        // leaving, and NoOpDialogListener handles staying.
        exitDialogBuilder = new AlertDialog.Builder(this);
        exitDialogBuilder.setMessage("Are you sure want to back?");
        exitDialogBuilder.setCancelable(true);
        exitDialogBuilder.setPositiveButton("Yes", new BackPressDialogListener(this));
        exitDialogBuilder.setNegativeButton("No", new NoOpDialogListener(this));
        exitDialogBuilder.create().show();
        return false;
    }

    /**
     * Adds the bitmap handed over by another screen as a new sticker, the same way addSticker
     * does.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if(hasPendingSticker) {
                StickerView sticker = new StickerView(this);
                sticker.setImageBitmap(CutoutApplication.sharedBitmap);
                sticker.setOperationListener(new PendingStickerOperationListener(this, sticker));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
                stickerContainer.addView(sticker, params);
                stickers.add(sticker);
                setCurrentSticker(sticker);
            }
            // The flag is cleared even when nothing was pending. If the code above throws, this
            // line is skipped, so the flag stays set and the sticker is tried again on the next
            // resume.
            hasPendingSticker = false;
        } catch (Exception ex) {

        }
    }

    /**
     * On every focus change, resizes the save frame to the main image's current size, so
     * captureSuitLayout captures the same area the image takes up on screen.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int width = mainImage.getWidth();
        int height = mainImage.getHeight();

        suitLayout.getLayoutParams().width = width;
        suitLayout.getLayoutParams().height = height;
        suitLayout.requestLayout();
    }
}
