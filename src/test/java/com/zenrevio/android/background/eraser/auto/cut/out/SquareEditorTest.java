/*
 * Robolectric tests that drive the square editor activity through its buttons, dialogs, touch
 * handling and activity results. Before each test, open() seeds a 40×40 cut-out and mode 1 in
 * static state, launches Editor_Main_Sq and waits for the face image to get its drawable. The
 * helpers click views, answer the newest alert dialog, build multi-pointer touch events and map
 * fractions of a sticker's image to view coordinates through its image matrix. Each helper ends
 * with idle(), so posted main-looper work has run before any assertion. saveText takes the opener
 * and its controller as arguments, so it does not depend on this class's fields.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import static android.content.DialogInterface.*;
import static android.os.Looper.getMainLooper;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import com.lorlalin.erase.bitmaps.CropState;
import com.yalantis.ucrop.UCrop;

import java.io.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquareEditorTest {
    /**
     * Kept so that saveText can pause and resume the editor around the text activity.
     */
    ActivityController<Editor_Main_Sq> ctl;
    Editor_Main_Sq a;

    /** Opens the editor as the eraser's Square answer does: the cut-out in CropState, mode 1. */
    @Before
    public void open() {
        // Both values are static and are read while the activity is created, so they must be set
        // before setup().
        CropState.inputBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        CutoutApplication.editorMode = 1;
        ctl = Robolectric.buildActivity(Editor_Main_Sq.class, new Intent(RuntimeEnvironment.getApplication(), Editor_Main_Sq.class)).setup();
        a = ctl.get();
        // The drawable may arrive only after setup() returns, so this polls up to 100 rounds of
        // about 10 ms; if it is still null, later casts fail.
        for (int i = 0; i < 100 && a.faceImage.getDrawable() == null; i++) idle();
    }

    static void idle() {
        // The short sleep gives work on other threads time to post back before the main looper is
        // drained; an interrupt is ignored.
        try { Thread.sleep(10); } catch (InterruptedException e) { }
        shadowOf(getMainLooper()).idle();
    }

    void click(int id) { a.findViewById(id).performClick(); idle(); }

    Bitmap bg() { return ((BitmapDrawable) a.mainImage.getDrawable()).getBitmap(); }

    /**
     * Clicks the given button of the most recent dialog, then reads that dialog's message from its
     * shadow after the click, so the message is still available once the dialog is dismissed.
     */
    static CharSequence answer(int button) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(button).performClick();
        idle();
        return shadowOf(d).getMessage();
    }

    /** A finger event; xy holds one x, y pair per pointer, pointer i has id i. */
    static boolean send(View v, int action, float... xy) {
        // An odd count drops its last value; for example, five floats give two pointers.
        int n = xy.length / 2;
        PointerProperties[] pp = new PointerProperties[n];
        PointerCoords[] pc = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new PointerProperties();
            pp[i].id = i;
            pc[i] = new PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
            pc[i].pressure = 1;
        }
        // The arguments are: down and event time 0, no meta or button state, precision 1, device,
        // edge flags, source and flags 0. The boolean result shows whether the view consumed the
        // event.
        return v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * A single move step: both the move and the lift happen at (x, y), so the whole displacement
     * is applied at once.
     */
    static void drag(View v, float[] from, float x, float y) {
        send(v, ACTION_DOWN, from);
        send(v, ACTION_MOVE, x, y);
        send(v, ACTION_UP, x, y);
    }

    /** Where the point at fractions (fx, fy) of the sticker's image is on screen. */
    static float[] at(StickerView s, float fx, float fy) {
        // A point in the drawable's own pixels; for example, (1, 1) is the bottom-right corner.
        float[] p = {fx * s.getDrawable().getIntrinsicWidth(), fy * s.getDrawable().getIntrinsicHeight()};
        // The point is mapped in place into the StickerView's view coordinates.
        s.getImageMatrix().mapPoints(p);
        return p;
    }

    static float[] centre(StickerView s) { return at(s, .5f, .5f); }

    StickerView sticker(int cell) {
        click(R.id.btn_suit_sticker);
        GridView g = a.stickerDialog.findViewById(R.id.dialogGVSticker);
        // getView with no convert view builds a fresh cell that is not attached to the grid;
        // clicking it runs the adapter's click listener, not the grid's item click.
        g.getAdapter().getView(cell, null, g).performClick();
        idle();
        return (StickerView) a.stickers.get(a.stickers.size() - 1);
    }

    static File png(File f) throws IOException {
        f.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(f)) {
            // A blank 4×6 image, so a test can recognise it by those dimensions once it is loaded.
            Bitmap.createBitmap(4, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    void erasedCell() {
        click(R.id.btn_suit_cropImages);
        GridView g = a.creationDialog.findViewById(R.id.gvCreation);
        // The click on the cell's save image opens a dialog, which the caller answers with
        // answer().
        g.getAdapter().getView(0, null, g).findViewById(R.id.imgSaveView).performClick();
        idle();
    }

    @Test
    public void cutOutDragsPinchesAndTurnsAndTouchesDeselect() {
        Bitmap face = ((BitmapDrawable) a.faceImage.getDrawable()).getBitmap();
        assertEquals((int) a.canvasWidth, face.getWidth());
        assertEquals(face.getWidth(), face.getHeight());
        StickerView s = sticker(0);
        // The drag starts on the cut-out while a sticker is selected. The translation checked
        // below is the finger's travel: (40 − 10, 30 − 10) = (30, 20).
        drag(a.faceImage, new float[]{10, 10}, 40, 30);
        assertFalse(s.inEdit);
        assertEquals(30, a.faceImage.getTranslationX(), 0.01);
        assertEquals(20, a.faceImage.getTranslationY(), 0.01);
        send(a.faceImage, ACTION_DOWN, 100, 100);
        // The action code carries pointer index 1 in its index bits. The two fingers start 100 px
        // apart along x.
        send(a.faceImage, ACTION_POINTER_DOWN | (1 << ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        // The second finger moves from (200, 100) to (100, 300). The vector between the fingers
        // goes from (100, 0) to (0, 200), so the length doubles (scale 2) and the direction turns
        // by 90°.
        send(a.faceImage, ACTION_MOVE, 100, 100, 100, 300);
        assertEquals(2, a.faceImage.getScaleX(), 0.01);
        assertEquals(90, a.faceImage.getRotation(), 0.01);
        s.setInEdit(true);
        // A touch on the background clears the selection of a sticker that was selected by hand.
        send(a.mainImage, ACTION_DOWN, 5, 5);
        assertFalse(s.inEdit);
    }

    @Test
    public void backgroundGridSetsTheMatchingImage() {
        click(R.id.imgBackground);
        GridView g = a.stickerDialog.findViewById(R.id.dialogGVSticker);
        assertEquals(BackgroundResources.squareThumbs.length, g.getAdapter().getCount());
        // Position 2 must pick squareBackgrounds[2], which is decoded at full size here for a
        // pixel comparison with both the view and the field.
        g.performItemClick(null, 2, 0);
        Bitmap want = BitmapFactory.decodeResource(a.getResources(), BackgroundResources.squareBackgrounds[2]);
        assertTrue(bg().sameAs(want) && a.backgroundBitmap.sameAs(want));
        assertFalse(a.stickerDialog.isShowing());
    }

    @Test
    public void colourPickerPaintsTheBackground() {
        click(R.id.imgColor);
        answer(BUTTON_POSITIVE);
        // bg() returns null only when the drawable is a BitmapDrawable holding no bitmap, as
        // ImageView.setImageBitmap(null) leaves it. A null drawable would throw here instead.
        assertNull(bg());
        assertEquals(0xFFFF0000, ((ColorDrawable) a.mainImage.getBackground()).getColor());
    }

    @Test
    public void galleryPhotoIsCroppedSquareAndBecomesTheBackground() throws IOException {
        click(R.id.btn_suit_gallery);
        ShadowActivity sa = shadowOf(a);
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        assertEquals(9072, pick.requestCode);
        // Delivering the pick result makes the activity start the crop request that is read next.
        sa.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = sa.getNextStartedActivityForResult().intent;
        // An X/Y ratio of exactly 1 means the crop is square.
        assertEquals(1f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0) / crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        // The crop output is written to the file name the app reads back, so the 4×6 size can be
        // traced into the background.
        File f = png(new File(a.getCacheDir(), CutoutApplication.cropFileName));
        sa.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(f)));
        assertEquals(4, bg().getWidth());
        assertEquals(6, a.backgroundBitmap.getHeight());
    }

    @Test
    public void cancelledPickCropErrorAndNoDataLeaveAllAsItWas() {
        Bitmap before = bg();
        // The three results are: a cancelled pick, a successful pick with no data, and a crop
        // error. None may start an activity or replace the bitmap instance, which assertSame
        // checks.
        a.onActivityResult(9072, Activity.RESULT_CANCELED, new Intent());
        a.onActivityResult(9072, Activity.RESULT_OK, null);
        a.onActivityResult(UCrop.REQUEST_CROP, UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, new Throwable()));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertSame(before, bg());
    }

    @Test
    public void blurStartsAt4MirrorFlipsAndPanelsSwap() {
        click(R.id.btn_blur);
        assertEquals(View.VISIBLE, a.blurLayout.getVisibility());
        // At progress 4 the view shows a bitmap narrower than backgroundBitmap. It is produced
        // after asynchronous work, so the loop polls up to 500 rounds.
        a.blurSeekBar.setProgress(4);
        for (int i = 0; i < 500 && bg().getWidth() == a.backgroundBitmap.getWidth(); i++) idle();
        assertTrue(bg().getWidth() < a.backgroundBitmap.getWidth());
        // Lower progress gives back the original instance with no idle in between, so this path is
        // synchronous.
        a.blurSeekBar.setProgress(3);
        assertSame(a.backgroundBitmap, bg());
        Bitmap b = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        // Blue only at x = 1. After the erase button the pixel is expected at x = 0, which is a
        // horizontal mirror.
        b.setPixel(1, 0, Color.BLUE);
        a.mainImage.setImageBitmap(b);
        click(R.id.btn_suit_erase);
        assertEquals(Color.BLUE, bg().getPixel(0, 0));
        click(R.id.btn_blur);
        // Opening the background panel must hide the blur panel, so only one panel is visible at a
        // time.
        click(R.id.btn_suit_background);
        assertEquals(View.GONE, a.blurLayout.getVisibility());
        assertEquals(View.VISIBLE, a.backgroundLayout.getVisibility());
    }

    @Test
    public void stickerIsAddedSelectedDraggedScaledAndTurned() {
        StickerView s = sticker(0);
        assertTrue(s.inEdit && !a.stickerDialog.isShowing());
        float[] c = centre(s);
        // Dragging from the centre moves the sticker by the same 20 px along x.
        drag(s, c, c[0] + 20, c[1] + 10);
        assertEquals(c[0] + 20, centre(s)[0], 0.01);
        c = centre(s);
        float[] corner = at(s, 1, 1);
        float d = corner[0] - c[0];
        // The finger goes from the bottom-right corner to a point 2d left and 2d below the centre.
        // The corner must end there within half a pixel, so the corner handle scales and turns the
        // sticker about its centre.
        drag(s, corner, c[0] - 2 * d, c[1] + 2 * d);
        corner = at(s, 1, 1);
        assertEquals(c[0] - 2 * d, corner[0], 0.5);
        assertEquals(c[1] + 2 * d, corner[1], 0.5);
    }

    @Test
    public void oneStickerInEditAndFrontAndRemoveKeepListAndContainerInStep() {
        // Adding the second sticker deselects the first.
        StickerView s1 = sticker(0), s2 = sticker(1);
        assertFalse(s1.inEdit);
        // A touch outside the sticker's image is not consumed, so it can fall through to the views
        // beneath.
        assertFalse(send(s1, ACTION_DOWN, 1, 1));
        // Selecting s1 also brings it to the front: it becomes the last entry in both stickers and
        // the container.
        send(s1, ACTION_DOWN, centre(s1));
        assertTrue(s1.inEdit && !s2.inEdit);
        assertSame(s1, a.stickers.get(1));
        assertSame(s1, a.stickerContainer.getChildAt(1));
        // A touch on the image's top-left corner removes the sticker from the list and from the
        // container together.
        send(s1, ACTION_DOWN, at(s1, 0, 0));
        assertEquals(1, a.stickers.size());
        assertEquals(1, a.stickerContainer.getChildCount());
        assertSame(s2, a.stickerContainer.getChildAt(0));
    }

    @Test
    public void erasedImageIsUsedAsStickerOrDeletedEvenWhenMissing() throws IOException {
        // The file sits in the folder named by save_address_crop, under external storage, where
        // the creation grid finds it.
        File f = png(new File(Environment.getExternalStorageDirectory() + a.getString(R.string.save_address_crop), "e.png"));
        erasedCell();
        assertEquals("Erase Image : DELETE ? USE", answer(BUTTON_POSITIVE));
        assertEquals(1, a.stickerContainer.getChildCount());
        assertFalse(a.creationDialog.isShowing());
        erasedCell();
        // The negative answer deletes the file, closes the dialog and broadcasts an intent
        // carrying the file's URI.
        answer(BUTTON_NEGATIVE);
        assertFalse(f.exists() || a.creationDialog.isShowing());
        assertEquals(Uri.fromFile(f), shadowOf(a.getApplication()).getBroadcastIntents().get(0).getData());
        png(f);
        erasedCell();
        // The file is removed while its dialog is open. Deleting it again must still close the
        // dialog without a second broadcast.
        f.delete();
        answer(BUTTON_NEGATIVE);
        assertFalse(a.creationDialog.isShowing());
        assertEquals(1, shadowOf(a.getApplication()).getBroadcastIntents().size());
    }

    /** Opens Editor_Text from the opener's Text button, applies "Hi" and saves; the opener resumes. */
    static Editor_Text saveText(Activity opener, ActivityController<?> ctl) {
        opener.findViewById(R.id.btn_suit_text).performClick();
        Intent i = shadowOf(opener).getNextStartedActivity();
        assertEquals(Editor_Text.class.getName(), i.getComponent().getClassName());
        // The opener is paused as it would be under another activity, so the resume below runs its
        // onResume path.
        ctl.pause();
        Editor_Text t = Robolectric.buildActivity(Editor_Text.class, i).setup().get();
        ((EditText) t.findViewById(R.id.inputText)).setText("Hi");
        idle();
        t.findViewById(R.id.applyButton).performClick();
        idle();
        t.findViewById(R.id.saveButton).performClick();
        // Saving finishes the text editor only after further work, so this polls up to 200 rounds.
        for (int k = 0; k < 200 && !t.isFinishing(); k++) idle();
        // Resuming is what lets the opener take in the saved text, which the caller checks through
        // hasPendingSticker.
        ctl.resume();
        idle();
        return t;
    }

    @Test
    public void textComesBackAsAStickerOfItsSizeAndTheCutOutStaysDraggable() {
        Editor_Text t = saveText(a, ctl);
        StickerView s = (StickerView) a.stickerContainer.getChildAt(0);
        assertTrue(s.inEdit);
        // The flag is cleared once the resumed editor has taken the sticker.
        assertFalse(Editor_Main_Sq.hasPendingSticker);
        assertTrue(s.getDrawable().getIntrinsicWidth() <= t.previewText.getWidth());
        assertTrue(s.getDrawable().getIntrinsicHeight() <= t.previewText.getHeight());
        // A drag on the layout, not on the cut-out itself, must still move the cut-out by the
        // finger's (30, 20).
        drag(a.suitLayout, new float[]{10, 10}, 40, 30);
        assertEquals(30, a.faceImage.getTranslationX(), 0.01);
    }

    @Test
    public void saveAsksThenCapturesAndOpensTheFilter() {
        click(R.id.btn_suit_save);
        // The negative answer starts nothing; this is checked next.
        assertEquals("Are you sure want to submit?", answer(BUTTON_NEGATIVE));
        assertNull(shadowOf(a).getNextStartedActivity());
        click(R.id.btn_suit_save);
        answer(BUTTON_POSITIVE);
        Intent i = null;
        // The capture happens after the positive answer on later looper turns, so this polls for
        // the started activity.
        for (int k = 0; k < 200 && (i = shadowOf(a).getNextStartedActivity()) == null; k++) idle();
        assertEquals(Editor_Filter.class.getName(), i.getComponent().getClassName());
        assertEquals(a.suitLayout.getWidth(), Editor_Main_Sq.stickerBitmap.getWidth());
    }

    @Test
    public void backAsksAndOnlyYesLeaves() {
        // Only a key-down event is sent; that alone brings up the confirmation dialog.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.dispatchKeyEvent(back);
        assertEquals("Are you sure want to back?", answer(BUTTON_NEGATIVE));
        assertFalse(a.isFinishing());
        a.dispatchKeyEvent(back);
        answer(BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }
}
