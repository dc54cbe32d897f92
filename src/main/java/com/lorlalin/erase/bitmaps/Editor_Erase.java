/*
 * The activity that hosts the erase editor. onCreate binds the toolbar views and seek bars to
 * listener classes. If the shared CropState.inputBitmap is set, it shows the main layout and waits
 * for a layout pass before a loader listener takes over. OnClickerase switches the static
 * EraseCanvas between magic, repair, zoom and erase modes, highlights the matching toolbar item
 * and shows only the controls that mode uses. updateUndoButton and updateRedoButton copy the
 * canvas history into the buttons' enabled state and alpha, and saveBitmap trims empty margins and
 * writes the result as a PNG, returning its path.
 */
package com.lorlalin.erase.bitmaps;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrevio.android.background.eraser.auto.cut.out.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@SuppressLint("ClickableViewAccessibility")
public class Editor_Erase extends AppCompatActivity {
    private ImageView helpButton;
    /**
     * Pixel sizes derived from the screen density in initSizes: 110dp and 60dp.
     */
    int largeSize, smallSize;
    int canvasHeight, canvasWidth;
    int scaledWidth = 0, layoutHeight = 0;
    boolean isErasing = false;
    boolean isFirstRun = true;
    AlertDialog alertDialog;
    Bitmap bitmap;
    AlertDialog.Builder dialogBuilder;
    double density;
    /**
     * Static, so one canvas is shared across the code. The mode switches and undo/redo checks here
     * dereference it without a null check, so it must be assigned before they run.
     */
    static EraseCanvas eraseCanvas;
    private LinearLayout arrowLayout;
    public LinearLayout seekBarLayout;
    private LinearLayout autoSeekLayout;
    public SeekBar autoSeek;
    public ImageView redoButton;
    public ImageView resetButton;
    private LinearLayout eraseSeekLayout;
    public SeekBar eraserSeek;
    private LinearLayout magicLayout;
    private LinearLayout redoLayout;
    private LinearLayout repairLayout;
    public RelativeLayout mainLayout;
    public SeekBar offsetSeek;
    private LinearLayout eraseLayout;

    public ImageView undoButton;
    private LinearLayout undoLayout;
    public SeekBar smoothSeek;
    private TextView statusText;
    private LinearLayout zoomLayout;
    String pendingAction = "";
    ProgressDialog progressDialog;
    String savedPath;



    /**
     * Builds the path from the external storage root, a directory string from resources, the
     * current time in milliseconds and ".png". The path is returned even when writing fails,
     * because both exceptions are only printed.
     */
    String saveBitmap(Bitmap bmp) {
        String dir = Environment.getExternalStorageDirectory().toString() + getString(R.string.save_address_crop);
        String filename = dir + System.currentTimeMillis() + ".png";
        File f = new File(filename);
        // Creates any missing folders so that FileOutputStream can open the file.
        f.getParentFile().mkdirs();
        // try-with-resources closes the stream whether compression succeeds or throws.
        try (OutputStream fOut = new FileOutputStream(f)) {
            Bitmap b = cropToContent(bmp);
            b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filename;
    }

    /**
     * Scans every pixel and treats only the int value 0 as empty; any other value, even a fully
     * transparent colour, counts as content. It tracks the smallest box holding all content. For
     * example, in a 10x10 bitmap with content only at (2,3) and (5,7), the box is minX 2, maxX 5,
     * minY 3, maxY 7, giving a 4x5 crop starting at (2,3).
     */
    private Bitmap cropToContent(Bitmap bitmap) {
        int maxX = 0;
        int maxY = 0;
        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != 0) {
                    if (minY > y) {
                        minY = y;
                    }
                    if (maxY < y) {
                        maxY = y;
                    }
                    if (minX > x) {
                        minX = x;
                    }
                    if (maxX < x) {
                        maxX = x;
                    }
                }
            }
        }
        // The bounds are inclusive, so 1 is added: maxX 5 and minX 2 give a width of 4.
        int width = maxX - minX + 1;
        int height = maxY - minY + 1;
        // If no pixel is non-empty, min stays above max and the size comes out below one. In that
        // case the input bitmap is returned unchanged.
        return (width <= 0 || height <= 0) ? bitmap : Bitmap.createBitmap(bitmap, minX, minY, width, height);
    }

    /**
     * Adding a listener to an observer that is no longer alive throws IllegalStateException, so
     * the check guards the registration.
     */
    private void addLayoutListener() {
        ViewTreeObserver observer = this.mainLayout.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new LoadProfileImageListener(this));
        }
    }

    /**
     * Each case first clears the highlight on the other three toolbar items and highlights its
     * own. The mode and panel changes apply only when an input bitmap exists. Every mode except
     * zoom removes any custom touch listener, so the canvas handles touches itself.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public void OnClickerase(View v) {
        switch (v.getId()) {
            case R.id.linMagic:
                this.eraseLayout.setBackgroundResource(0);
                this.repairLayout.setBackgroundResource(0);
                this.zoomLayout.setBackgroundResource(0);
                this.magicLayout.setBackgroundResource(R.drawable.btnpressed);
                if (CropState.inputBitmap != null) {
                    eraseCanvas.setOnTouchListener(null);
                    eraseCanvas.setMode(EraseCanvas.MODE_MAGIC);
                    this.autoSeekLayout.setVisibility(View.VISIBLE);
                    this.seekBarLayout.setVisibility(View.VISIBLE);
                    this.eraseSeekLayout.setVisibility(View.GONE);
                    // Magic mode greys out and hides undo and redo, and nothing in this branch
                    // re-enables them.
                    this.undoButton.setEnabled(false);
                    this.undoLayout.setVisibility(View.GONE);
                    this.undoButton.setAlpha(0.3f);
                    this.arrowLayout.setVisibility(View.VISIBLE);
                    this.redoButton.setEnabled(false);
                    this.redoLayout.setVisibility(View.GONE);
                    this.redoButton.setAlpha(0.3f);
                }
                break;
            case R.id.linRepair:
                this.eraseLayout.setBackgroundResource(0);
                this.repairLayout.setBackgroundResource(R.drawable.btnpressed);
                this.zoomLayout.setBackgroundResource(0);
                this.magicLayout.setBackgroundResource(0);

                if (CropState.inputBitmap != null) {
                    eraseCanvas.setOnTouchListener(null);
                    eraseCanvas.setMode(EraseCanvas.MODE_REPAIR);
                    this.eraseSeekLayout.setVisibility(View.VISIBLE);
                    this.seekBarLayout.setVisibility(View.VISIBLE);
                    this.autoSeekLayout.setVisibility(View.GONE);
                    this.arrowLayout.setVisibility(View.VISIBLE);
                    this.undoLayout.setVisibility(View.VISIBLE);
                    this.redoLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.linZoom:
                this.eraseLayout.setBackgroundResource(0);
                this.repairLayout.setBackgroundResource(0);
                this.zoomLayout.setBackgroundResource(R.drawable.btnpressed);
                this.magicLayout.setBackgroundResource(0);
                if (CropState.inputBitmap != null) {
                    eraseCanvas.setMode(EraseCanvas.MODE_ZOOM);
                    this.eraseSeekLayout.setVisibility(View.GONE);
                    this.autoSeekLayout.setVisibility(View.GONE);
                    this.arrowLayout.setVisibility(View.GONE);
                    // Zoom is the only mode that installs a touch listener, which hands panning
                    // and zooming to ErasePanZoomTouchListener.
                    eraseCanvas.setOnTouchListener(new ErasePanZoomTouchListener());
                    // Copies the canvas's current bitmap back into the shared state and clears
                    // both flags. The seek bar container is left visible, unlike the panels hidden
                    // above.
                    CropState.inputBitmap = eraseCanvas.getBitmap();
                    CropState.flagEnabled = false;
                    CropState.enabled = false;
                    this.undoLayout.setVisibility(View.GONE);
                    this.redoLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.linResets:
                this.eraseLayout.setBackgroundResource(R.drawable.btnpressed);
                this.repairLayout.setBackgroundResource(0);
                this.zoomLayout.setBackgroundResource(0);
                this.magicLayout.setBackgroundResource(0);

                if (CropState.inputBitmap != null) {
                    eraseCanvas.setOnTouchListener(null);
                    eraseCanvas.setMode(EraseCanvas.MODE_ERASE);

                    this.eraseSeekLayout.setVisibility(View.VISIBLE);
                    this.seekBarLayout.setVisibility(View.VISIBLE);
                    this.arrowLayout.setVisibility(View.VISIBLE);
                    this.autoSeekLayout.setVisibility(View.GONE);
                    this.undoLayout.setVisibility(View.VISIBLE);
                    this.redoLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * With density 2.0, for example, largeSize is 220px and smallSize is 120px. The runnable is
     * posted to the main layout's queue, so it runs after this call returns rather than inside it.
     */
    public void initSizes() {
        this.density = (double) getResources().getDisplayMetrics().density;
        this.largeSize = (int) (110.0d * this.density);
        this.smallSize = (int) (60.0d * this.density);
        this.mainLayout.post(new SetupEraseViewRunnable(this));
    }

    /**
     * Puts the canvas into erase mode and shows the eraser panel. Unlike the toolbar's erase case,
     * it leaves the toolbar highlight, the arrow and the undo/redo rows unchanged.
     */
    public void resetEraseMode() {
        eraseCanvas.setOnTouchListener(null);
        eraseCanvas.setMode(EraseCanvas.MODE_ERASE);

        this.eraseSeekLayout.setVisibility(View.VISIBLE);
        this.seekBarLayout.setVisibility(View.VISIBLE);
        this.autoSeekLayout.setVisibility(View.GONE);
    }

    /**
     * An alpha of 0.3 greys the button out while it is disabled; full alpha marks it as usable.
     */
    public void updateUndoButton() {
        if (eraseCanvas.canUndo()) {
            this.undoButton.setEnabled(true);
            this.undoButton.setAlpha(1.0f);
            return;
        }
        this.undoButton.setEnabled(false);
        this.undoButton.setAlpha(0.3f);
    }

    public void updateRedoButton() {
        if (eraseCanvas.canRedo()) {
            this.redoButton.setEnabled(true);
            this.redoButton.setAlpha(1.0f);
            return;
        }
        this.redoButton.setEnabled(false);
        this.redoButton.setAlpha(0.3f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both branches call recreate, so any configuration change that reaches this method
        // rebuilds the activity through onCreate.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recreate();
        } else {
            recreate();
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_erase);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.mainLayout = (RelativeLayout) findViewById(R.id.relMain);
        this.helpButton = (ImageView) findViewById(R.id.imgHelps);
        this.helpButton.setOnClickListener(new NoOpClickListener(this));
        // The policy is installed before detection is added, so file URI exposure is not reported.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // detectFileUriExposure is called only on API 18 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
        this.eraseLayout = (LinearLayout) findViewById(R.id.linResets);
        this.magicLayout = (LinearLayout) findViewById(R.id.linMagic);
        this.zoomLayout = (LinearLayout) findViewById(R.id.linZoom);
        this.repairLayout = (LinearLayout) findViewById(R.id.linRepair);
        this.redoButton = (ImageView) findViewById(R.id.imgRedo);
        this.undoButton = (ImageView) findViewById(R.id.imgUndo);
        this.resetButton = (ImageView) findViewById(R.id.imgReset);
        this.undoLayout = (LinearLayout) findViewById(R.id.linUndo);
        this.redoLayout = (LinearLayout) findViewById(R.id.linredo);




        // Undo and redo start disabled and greyed out until the update methods find history on the
        // canvas.
        this.undoButton.setEnabled(false);
        this.undoButton.setAlpha(0.3f);
        this.redoButton.setEnabled(false);
        this.redoButton.setAlpha(0.3f);
        this.offsetSeek = (SeekBar) findViewById(R.id.seekbarOffset);
        this.eraserSeek = (SeekBar) findViewById(R.id.seekBarEraser);
        this.smoothSeek = (SeekBar) findViewById(R.id.seekBarSmooth);
        this.autoSeek = (SeekBar) findViewById(R.id.seekBarAuto);
        this.seekBarLayout = (LinearLayout) findViewById(R.id.linEraseSeelBar);
        ImageView imgArrow = (ImageView) findViewById(R.id.imgArrow);
        this.arrowLayout = (LinearLayout) findViewById(R.id.linArrow);
        this.redoButton.setOnClickListener(new RedoClickListener(this));
        this.undoButton.setOnClickListener(new UndoClickListener(this));
        this.resetButton.setOnClickListener(new ResetSlidersClickListener(this));
        this.statusText = (TextView) findViewById(R.id.text);
        // Without an input bitmap the main layout stays hidden and the loader listener is never
        // registered.
        if (CropState.inputBitmap != null) {
            this.mainLayout.setVisibility(View.VISIBLE);
            addLayoutListener();
        } else {
            this.mainLayout.setVisibility(View.GONE);
        }
        this.bitmap = CropState.inputBitmap;
        findViewById(R.id.imgBack).setOnClickListener(new NoOpClickListener2(this));

        findViewById(R.id.imgDone).setOnClickListener(new StartTaskClickListener(this));

        imgArrow.setOnClickListener(new TogglePanelClickListener(this, imgArrow));

        this.eraseSeekLayout = (LinearLayout) findViewById(R.id.linEraseSeek);
        this.autoSeekLayout = (LinearLayout) findViewById(R.id.linAutoSeekBar);
        this.offsetSeek.setOnSeekBarChangeListener(new CircleSpaceSeekListener(this));
        this.eraserSeek.setOnSeekBarChangeListener(new EraseSeekBarListener(this));
        this.smoothSeek.setOnSeekBarChangeListener(new EraseSmoothSeekListener(this));
        this.autoSeek.setOnSeekBarChangeListener(new MagicThresholdSeekListener(this));

    }

    /**
     * Clearing the bundle after super removes the view state the framework just stored. A
     * recreated activity therefore rebuilds from CropState in onCreate, not from saved view state.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }
}
