/*
 * Tests Editor_Main opened in editor mode 2 with a 30x50 cut-out. Each test starts from the
 * @Before method, which sets the static inputs, builds the activity and waits for the cut-out to
 * be shown. Small helpers click and drain the looper, tap a view, write blank PNGs and add
 * stickers through the sticker dialog. The tests then check the background image, the sticker list
 * against its container, and the dialogs for erased images, saving and going back. Dialog buttons
 * are pressed through SquareEditorTest.answer.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static com.zenrevio.android.background.eraser.auto.cut.out.SquareEditorTest.answer;
import static com.zenrevio.android.background.eraser.auto.cut.out.SquareEditorTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Environment;
import android.view.*;
import android.widget.GridView;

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
public class PortraitEditorTest {
    ActivityController<Editor_Main> ctl;
    Editor_Main a;

    /** Opens the editor as the eraser's Portrait answer does: the cut-out in CropState, mode 2. */
    @Before
    public void open() {
        // Both statics are set before the activity is built, so its creation reads this bitmap and
        // this mode.
        CropState.inputBitmap = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888);
        CutoutApplication.editorMode = 2;
        ctl = Robolectric.buildActivity(Editor_Main.class, new Intent(RuntimeEnvironment.getApplication(), Editor_Main.class)).setup();
        a = ctl.get();
        // The cut-out is set later, so this idles up to 100 times until faceView has a drawable.
        for (int i = 0; i < 100 && a.faceView.getDrawable() == null; i++) idle();
    }

    void click(int id) { a.findViewById(id).performClick(); idle(); }

    /**
     * Assumes the background ImageView holds a BitmapDrawable.
     */
    Bitmap bg() { return ((BitmapDrawable) a.backgroundImage.getDrawable()).getBitmap(); }

    static void touch(View v, float x, float y) {
        // A DOWN then an UP at the same point, 9 ms apart, with no movement, which amounts to a
        // tap.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x, y, 0));
    }

    static File png(File f, int w, int h) throws IOException {
        f.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    /**
     * The newest sticker is the last entry in stickerViews, so that is the one returned.
     */
    StickerView sticker(int cell) {
        click(R.id.btn_suit_sticker);
        GridView g = a.backgroundDialog.findViewById(R.id.dialogGVSticker);
        g.getAdapter().getView(cell, null, g).performClick();
        idle();
        return (StickerView) a.stickerViews.get(a.stickerViews.size() - 1);
    }

    @Test
    public void cutOutFitsTheCanvasWithItsProportionsAndTouchesDeselectTheSticker() {
        Bitmap face = ((BitmapDrawable) a.faceView.getDrawable()).getBitmap();
        // The cut-out is scaled to touch the canvas on one side and not go past it on either. The
        // 30/50 = 0.6 aspect ratio must survive.
        assertTrue(face.getWidth() == (int) a.canvasWidth || face.getHeight() == (int) a.canvasHeight);
        assertTrue(face.getWidth() <= a.canvasWidth && face.getHeight() <= a.canvasHeight);
        assertEquals(0.6, face.getWidth() / (double) face.getHeight(), 0.01);
        StickerView s = sticker(0);
        touch(a.faceView, 5, 5);
        assertFalse(s.inEdit);
        s.setInEdit(true);
        touch(a.backgroundImage, 5, 5);
        assertFalse(s.inEdit);
    }

    @Test
    public void backgroundGridShowsThumbnailsAndSetsTheMatchingPortrait() {
        click(R.id.imgBackground);
        GridView g = a.backgroundDialog.findViewById(R.id.dialogGVSticker);
        // The grid has one cell per portrait thumbnail. Cell 2 must load portraitBackgrounds[2]
        // into both the ImageView and backgroundBitmap and close the dialog.
        assertEquals(BackgroundResources.portraitThumbs.length, g.getAdapter().getCount());
        g.performItemClick(null, 2, 0);
        Bitmap want = BitmapFactory.decodeResource(a.getResources(), BackgroundResources.portraitBackgrounds[2]);
        assertTrue(bg().sameAs(want) && a.backgroundBitmap.sameAs(want));
        assertFalse(a.backgroundDialog.isShowing());
    }

    @Test
    public void colourPickerPaintsTheBackground() {
        click(R.id.imgColor);
        answer(BUTTON_POSITIVE);
        assertNull(bg());
        // The background bitmap is cleared and the colour is set as a ColorDrawable on the view's
        // background.
        assertEquals(0xFFFF0000, ((ColorDrawable) a.backgroundImage.getBackground()).getColor());
    }

    @Test
    public void galleryPhotoIsCropped3To5AndBecomesTheBackground() throws IOException {
        click(R.id.btn_suit_gallery);
        ShadowActivity sa = shadowOf(a);
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        assertEquals(9072, pick.requestCode);
        sa.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        ShadowActivity.IntentForResult crop = sa.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The UCrop aspect ratio x/y must be exactly 0.6, which is 3:5.
        assertEquals(0.6f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0) / crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        // The crop output is written as a 6x10 file under the cache folder name the app uses. The
        // new background keeps those dimensions.
        File f = png(new File(a.getCacheDir(), CutoutApplication.cropFileName), 6, 10);
        sa.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(f)));
        assertEquals(6, bg().getWidth());
        assertEquals(10, a.backgroundBitmap.getHeight());
    }

    @Test
    public void cancelledPickAndCropErrorLeaveTheBackground() {
        Bitmap before = bg();
        a.onActivityResult(9072, Activity.RESULT_CANCELED, new Intent());
        a.onActivityResult(UCrop.REQUEST_CROP, UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, new Throwable()));
        assertNull(shadowOf(a).getNextStartedActivity());
        // Neither result starts anything, and the background stays the very same bitmap instance.
        assertSame(before, bg());
    }

    @Test
    public void blurStartsAt4AndTheBackgroundButtonSwapsPanels() {
        click(R.id.btn_suit_background);
        click(R.id.btn_blur);
        assertEquals(View.VISIBLE, a.blurLayout.getVisibility());
        int[] p = new int[2];
        a.findViewById(R.id.imgColor).getLocationInWindow(p);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // The tap lands where imgColor is. No new alert dialog appears, so the colour picker does
        // not open while the blur panel is up.
        touch(a.getWindow().getDecorView(), p[0] + 2, p[1] + 2);
        idle();
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        // Level 3 leaves the original bitmap shown. Level 4 makes a new bitmap, which arrives
        // later, hence the idle loop.
        a.blurSeekBar.setProgress(3);
        assertSame(a.backgroundBitmap, bg());
        a.blurSeekBar.setProgress(4);
        for (int i = 0; i < 100 && bg() == a.backgroundBitmap; i++) idle();
        assertNotSame(a.backgroundBitmap, bg());
        click(R.id.btn_suit_background);
        assertEquals(View.GONE, a.blurLayout.getVisibility());
        assertEquals(View.VISIBLE, a.backgroundLayout.getVisibility());
    }

    @Test
    public void mirrorFlipsTheBackground() {
        Bitmap b = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        // Blue is at x=1 of a 2x1 bitmap. After the mirror it must be at x=0.
        b.setPixel(1, 0, Color.BLUE);
        a.backgroundImage.setImageBitmap(b);
        click(R.id.btn_suit_erase);
        assertEquals(Color.BLUE, bg().getPixel(0, 0));
    }

    @Test
    public void oneStickerInEditAndDeleteKeepsListAndContainerInStep() {
        StickerView s1 = sticker(0), s2 = sticker(1);
        assertFalse(s1.inEdit || a.backgroundDialog.isShowing());
        float[] p = {0, 0};
        // The image matrix maps the drawable's origin to the sticker's top-left corner. The later
        // tap there deletes the sticker.
        s1.getImageMatrix().mapPoints(p);
        touch(s1, s1.getWidth() / 2f, s1.getHeight() / 2f);
        assertTrue(s1.inEdit && !s2.inEdit);
        // Selecting s1 moves it to the end of stickerViews, so the list order follows the
        // selection.
        assertSame(s1, a.stickerViews.get(1));
        touch(s1, p[0], p[1]);
        assertEquals(1, a.stickerViews.size());
        // After deletion the list and photoContainer both hold only s2.
        assertSame(s2, a.photoContainer.getChildAt(0));
        assertEquals(1, a.photoContainer.getChildCount());
    }

    void erasedCell() {
        click(R.id.btn_suit_cropImages);
        GridView g = a.creationDialog.findViewById(R.id.gvCreation);
        g.getAdapter().getView(0, null, g).findViewById(R.id.imgSaveView).performClick();
        idle();
    }

    @Test
    public void erasedImageIsUsedAsStickerOrDeleted() throws IOException {
        // The file must already exist in the folder the creation dialog lists, so cell 0 has
        // something to open.
        File f = png(new File(Environment.getExternalStorageDirectory() + a.getString(R.string.save_address_crop), "e.png"), 4, 4);
        erasedCell();
        // The positive button uses the image as a sticker and closes the dialog.
        assertEquals("Erase Image : DELETE ? USE", answer(BUTTON_POSITIVE));
        assertEquals(1, a.photoContainer.getChildCount());
        assertFalse(a.creationDialog.isShowing());
        erasedCell();
        answer(BUTTON_NEGATIVE);
        assertFalse(f.exists() || a.creationDialog.isShowing());
        // The negative button deletes the file, and the first broadcast sent carries the deleted
        // file's URI.
        assertEquals(Uri.fromFile(f), shadowOf(a.getApplication()).getBroadcastIntents().get(0).getData());
    }

    @Test
    public void textComesBackAsAStickerOfItsSizeAndTheCutOutStaysDraggable() {
        Editor_Text t = SquareEditorTest.saveText(a, ctl);
        StickerView s = (StickerView) a.photoContainer.getChildAt(0);
        assertTrue(s.inEdit);
        // The returned text becomes a sticker in edit mode and clears the static pendingSticker
        // flag. Its drawable is no larger than the text preview.
        assertFalse(Editor_Main.pendingSticker);
        assertTrue(s.getDrawable().getIntrinsicWidth() <= t.previewText.getWidth());
        assertTrue(s.getDrawable().getIntrinsicHeight() <= t.previewText.getHeight());
        SquareEditorTest.drag(a.saveLayout, new float[]{10, 10}, 40, 30);
        assertEquals(30, a.faceView.getTranslationX(), 0.01);
    }

    @Test
    public void saveAsksThenCapturesAndOpensTheFilter() {
        click(R.id.btn_suit_save);
        assertEquals("Are you sure want to submit?", answer(BUTTON_NEGATIVE));
        assertNull(shadowOf(a).getNextStartedActivity());
        click(R.id.btn_suit_save);
        answer(BUTTON_POSITIVE);
        Intent i = null;
        // The capture finishes later, so this polls up to 200 times for the started activity. The
        // captured defaultBitmap is as wide as saveLayout.
        for (int k = 0; k < 200 && (i = shadowOf(a).getNextStartedActivity()) == null; k++) idle();
        assertEquals(Editor_Filter.class.getName(), i.getComponent().getClassName());
        assertEquals(a.saveLayout.getWidth(), Editor_Main.defaultBitmap.getWidth());
    }

    @Test
    public void backAsksAndOnlyYesLeaves() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.dispatchKeyEvent(back);
        // Only the positive answer finishes the activity. The negative one leaves it open.
        assertEquals("Are you sure want to back?", answer(BUTTON_NEGATIVE));
        assertFalse(a.isFinishing());
        a.dispatchKeyEvent(back);
        answer(BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }
}
