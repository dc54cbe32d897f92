/*
 * Drives the eraser screen under Robolectric with native graphics. Each test puts a bitmap into
 * CropState.inputBitmap, starts Editor_Erase, and sends real MotionEvents to the static
 * EraseCanvas. Touches are given in image coordinates and shifted by left and top, the offset at
 * which the bitmap sits centred in the canvas. Pixel alphas are therefore read at the same
 * coordinates used for the strokes. The tests cover the brush sliders, colour-threshold clearing,
 * repair, zoom, undo and redo, reset, the slider panel and saving.
 */
package com.lorlalin.erase.bitmaps;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.zenrevio.android.background.eraser.auto.cut.out.CutoutApplication;
import com.zenrevio.android.background.eraser.auto.cut.out.Editor_Main;
import com.zenrevio.android.background.eraser.auto.cut.out.Editor_Main_Sq;
import com.zenrevio.android.background.eraser.auto.cut.out.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseEditorTest {
    /**
     * The activity, its canvas and the canvas offset of the bitmap. open() fills them, and every
     * helper uses them.
     */
    Editor_Erase a;
    EraseCanvas c;
    float left, top;

    /** Opens the eraser as the free crop does: inputBitmap set, then a plain Intent. */
    void open(Bitmap b) {
        CropState.inputBitmap = b;
        // setup() runs create, start and resume. Idling the main looper then runs posted work,
        // after which the canvas and its sizes are read.
        a = Robolectric.buildActivity(Editor_Erase.class, new Intent(RuntimeEnvironment.getApplication(), Editor_Erase.class)).setup().get();
        shadowOf(getMainLooper()).idle();
        // Read from a static field, so it always reflects the most recently opened screen.
        c = Editor_Erase.eraseCanvas;
        // For example, a 320-wide bitmap in a canvas 720 wide would sit at left = (720 - 320) / 2
        // = 200.
        left = (a.canvasWidth - c.getBitmap().getWidth()) / 2f;
        top = (a.canvasHeight - c.getBitmap().getHeight()) / 2f;
    }

    /** Opaque image, red 0, green and blue following x and y. */
    static Bitmap image() {
        Bitmap b = Bitmap.createBitmap(320, 100, Bitmap.Config.ARGB_8888);
        // Every pixel is opaque and colour varies with position, so a restored bitmap matches only
        // if each pixel comes back exactly. Red is always 0, so any red pixel must come from
        // something drawn on top.
        for (int x = 0; x < 320; x++) for (int y = 0; y < 100; y++) b.setPixel(x, y, Color.rgb(0, x % 200, y + 50));
        return b;
    }

    /** A real MotionEvent with one pointer per (x, y) pair, given in image coordinates. */
    boolean touch(int action, float... xy) {
        // Pointer ids follow argument order, so a second pair becomes pointer 1, as the
        // POINTER_DOWN actions in the tests expect.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i] + left;
            pc[i].y = xy[2 * i + 1] + top;
            pc[i].pressure = 1;
        }
        // Down time and event time are both 0, and x and y precision are 1. Going through
        // dispatchTouchEvent lets both touch listeners and onTouchEvent see the event.
        return c.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** A finger stroke along y from x1 to x2. */
    void drag(float y, float x1, float x2) {
        touch(MotionEvent.ACTION_DOWN, x1, y);
        // A single MOVE covers the whole distance, so the stroke is a straight segment from x1 to
        // x2.
        touch(MotionEvent.ACTION_MOVE, x2, y);
        touch(MotionEvent.ACTION_UP, x2, y);
    }

    int alpha(int x, int y) {
        return Color.alpha(c.getBitmap().getPixel(x, y));
    }

    Bitmap copy() {
        // A snapshot taken before edits, for later comparison with sameAs.
        return c.getBitmap().copy(Bitmap.Config.ARGB_8888, false);
    }

    void click(int id) {
        a.findViewById(id).performClick();
        // Idling runs any work the click posted to the main looper before the test checks the
        // result.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void manualEraseFollowsSlidersAndShowsCursor() {
        open(image());
        a.eraserSeek.setProgress(10);
        a.offsetSeek.setProgress(40);
        // The finger runs along y = 90; with an offset of 40 the brush should cut along y = 50.
        touch(MotionEvent.ACTION_DOWN, 100, 90);
        touch(MotionEvent.ACTION_MOVE, 200, 90);
        // The canvas is drawn while the finger is still down. The check at x = 200 + 10 and y = 90
        // - 40 falls on the right edge of the brush circle, and a red pixel there can only be the
        // cursor.
        Bitmap shot = Bitmap.createBitmap(a.canvasWidth, a.canvasHeight, Bitmap.Config.ARGB_8888);
        c.draw(new Canvas(shot));
        assertTrue(Color.red(shot.getPixel((int) (left + 210), (int) (top + 50))) > 200);
        touch(MotionEvent.ACTION_UP, 200, 90);
        // brush 40 px above the finger, radius 10
        assertEquals(0, alpha(150, 50));
        // y = 57 lies 7 px from the stroke line, inside radius 10, and x = 93 is inside the round
        // start of the stroke.
        assertEquals(0, alpha(150, 57));
        assertEquals(0, alpha(93, 50));
        // y = 62 lies 12 px from the line, past the radius.
        assertEquals(255, alpha(150, 62));
        assertEquals(255, alpha(150, 90));
        // y = 64 is untouched by the hard brush. The softened stroke below shows it falling inside
        // the feathered rim.
        assertEquals(255, alpha(150, 64));
        a.smoothSeek.setProgress(6);
        // This stroke keeps size 10 and offset 40, so only the softness differs from the first.
        drag(90, 100, 200);
        int soft = alpha(150, 64);
        assertTrue(soft > 0 && soft < 255);
    }

    @Test
    public void magicClearsColoursWithinThreshold() {
        Bitmap b = Bitmap.createBitmap(320, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(100, 100, 100));
        // The left part is (100,100,100). Columns 100-199 differ from it by 10 in red and 10 in
        // blue, and columns from 200 on by 11 and 10. The test expects each channel's difference
        // to be compared inclusively with the slider value, so 10 passes at 10 and 11 does not.
        for (int x = 100; x < 320; x++) for (int y = 0; y < 100; y++) b.setPixel(x, y, Color.rgb(x < 200 ? 110 : 111, 100, 90));
        open(b);
        click(R.id.linMagic);
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        assertEquals(0, alpha(10, 10));
        assertEquals(255, alpha(150, 50));
        // Moving the slider re-applies the last magic tap without a new touch.
        a.autoSeek.setProgress(10);
        assertEquals(0, alpha(150, 50));
        assertEquals(255, alpha(250, 50));
        a.autoSeek.setProgress(9);
        // Lowering the value to 9 brings the middle band back, so each change starts again from
        // the unerased image.
        assertEquals(255, alpha(150, 50));
    }

    @Test
    public void repairBringsBackExactPixels() {
        open(image());
        Bitmap orig = copy();
        // A stroke along y = 70 with the default brush reaches y = 50.
        drag(70, 50, 250);
        assertEquals(0, alpha(150, 50));
        click(R.id.linRepair);
        // A larger brush than the erase stroke, so repair covers every erased pixel and the whole
        // bitmap must match the original.
        a.eraserSeek.setProgress(45);
        drag(70, 50, 250);
        assertTrue(c.getBitmap().sameAs(orig));
    }

    @Test
    public void zoomPansAndPinchesWithoutErasing() {
        open(image());
        click(R.id.linZoom);
        // The canvas holds the very bitmap that was passed in.
        assertSame(c.getBitmap(), CropState.inputBitmap);
        Bitmap before = copy();
        touch(MotionEvent.ACTION_DOWN, 100, 50);
        touch(MotionEvent.ACTION_MOVE, 130, 50);
        touch(MotionEvent.ACTION_UP, 130, 50);
        // The 30 px drag becomes a view translation, not a pixel change.
        assertEquals(30f, c.getTranslationX(), 0.01f);
        touch(MotionEvent.ACTION_DOWN, 100, 50);
        // The second pointer goes down at index 1 with the fingers 100 px apart. They then move to
        // 200 px apart, so the expected scale is 2.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 50, 200, 50);
        touch(MotionEvent.ACTION_MOVE, 50, 50, 250, 50);
        assertEquals(2f, c.getScaleX(), 0.01f);
        // Neither the pan nor the pinch altered a pixel.
        assertTrue(c.getBitmap().sameAs(before));
    }

    @Test
    public void undoAndRedoStepThroughStrokes() {
        open(image());
        Bitmap orig = copy();
        drag(70, 50, 250);
        Bitmap erased = copy();
        // Enabled buttons are fully opaque and disabled ones are dimmed to 0.3.
        assertTrue(a.undoButton.isEnabled());
        assertEquals(1f, a.undoButton.getAlpha(), 0f);
        // One stroke makes one undo step, so a single undo returns to the original and leaves
        // nothing more to undo.
        a.undoButton.performClick();
        assertTrue(c.getBitmap().sameAs(orig));
        assertFalse(a.undoButton.isEnabled());
        assertTrue(a.redoButton.isEnabled());
        a.redoButton.performClick();
        assertTrue(c.getBitmap().sameAs(erased));
        assertFalse(a.redoButton.isEnabled());
        assertEquals(0.3f, a.redoButton.getAlpha(), 0f);
    }

    @Test
    public void nothingToUndoAndNewStrokeDropsRedo() {
        open(image());
        Bitmap orig = copy();
        assertFalse(a.undoButton.isEnabled());
        assertEquals(0.3f, a.undoButton.getAlpha(), 0f);
        // Both clicks with an empty history must leave the bitmap as it is.
        a.undoButton.performClick();
        a.redoButton.performClick();
        assertTrue(c.getBitmap().sameAs(orig));
        drag(70, 50, 100);
        a.undoButton.performClick();
        // A stroke after an undo drops the redo step. The undo below then removes only this second
        // stroke, and since the first was already undone, the original returns.
        drag(70, 200, 250);
        assertFalse(a.redoButton.isEnabled());
        assertEquals(0, alpha(225, 50));
        a.undoButton.performClick();
        assertTrue(c.getBitmap().sameAs(orig));
    }

    @Test
    public void resetBringsBackOpeningImageAndSliders() {
        open(image());
        Bitmap orig = copy();
        a.eraserSeek.setProgress(12);
        a.smoothSeek.setProgress(5);
        a.offsetSeek.setProgress(33);
        drag(70, 50, 250);
        // Reset restores the pixels, empties the history and puts the sliders back to their start
        // values: 30 for size and 0 for the rest.
        click(R.id.imgReset);
        assertTrue(c.getBitmap().sameAs(orig));
        assertFalse(c.canUndo());
        assertEquals(30, a.eraserSeek.getProgress());
        assertEquals(0, a.smoothSeek.getProgress() + a.offsetSeek.getProgress() + a.autoSeek.getProgress());
    }

    @Test
    public void arrowTogglesSliderPanel() {
        open(image());
        click(R.id.imgArrow);
        assertEquals(View.GONE, a.seekBarLayout.getVisibility());
        click(R.id.imgArrow);
        assertEquals(View.VISIBLE, a.seekBarLayout.getVisibility());
    }

    /** Clicks Done, waits for the "Editor type" dialog and answers it. */
    Intent saveAndChoose(int button) throws Exception {
        // The previous dialog is kept so the loop waits for a new one, not one left from an
        // earlier save.
        AlertDialog old = a.alertDialog;
        click(R.id.imgDone);
        // The dialog appears only after saving completes. The loop sleeps and idles up to 500
        // times, about 5 s, until a new dialog is showing.
        for (int i = 0; i < 500 && (a.alertDialog == old || !a.alertDialog.isShowing()); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        a.alertDialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        // Returns the activity the chosen button started, or null if it started none.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void doneSavesTrimmedPngAndOpensChosenEditor() throws Exception {
        Bitmap b = Bitmap.createBitmap(320, 100, Bitmap.Config.ARGB_8888);
        // Only the rect from (40,20) to (100,50) is opaque, so trimming to content must give 60 x
        // 30.
        new Canvas(b).drawRect(40, 20, 100, 50, new Paint());
        open(b);
        // Starting from 0 lets the test see each answer change the mode: positive gives 1 and the
        // square editor, negative gives 2 and the portrait editor.
        CutoutApplication.editorMode = 0;
        Intent sq = saveAndChoose(AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.savedPath.contains("/CutOutEditor/Erased/"));
        Bitmap saved = BitmapFactory.decodeStream(new java.io.FileInputStream(a.savedPath));
        assertEquals(60, saved.getWidth());
        assertEquals(30, saved.getHeight());
        assertEquals(Editor_Main_Sq.class.getName(), sq.getComponent().getClassName());
        assertEquals(1, CutoutApplication.editorMode);
        // The same screen saves again, and the second Done asks the question afresh.
        Intent portrait = saveAndChoose(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Editor_Main.class.getName(), portrait.getComponent().getClassName());
        assertEquals(2, CutoutApplication.editorMode);
    }
}
