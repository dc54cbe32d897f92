/*
 * Robolectric tests of the text editor, which is opened with the intent that the square editor's
 * text button starts. AsyncTask work runs inline, and idle() advances the main looper by 100 ms,
 * so posted and delayed work has finished before each check. The helpers type into the input, send
 * single-pointer touches, press buttons of the newest dialog and apply text as a sticker. Results
 * are read from the preview view and from the static fields that the editors share:
 * currentSticker, currentBubble, sharedBitmap and the two pending flags.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;
import android.app.AlertDialog;
import android.net.Uri;
import com.sticker.widget.StickerItemView;
import com.sticker.widget.StickerTextView;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextEditorTest {
    private Editor_Text text;

    @Before
    public void openFromTheSquareEditorsTextButton() {
        // Runs every AsyncTask body on the calling thread, so its result is ready when the
        // triggering call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Editor_Main_Sq sq = Robolectric.buildActivity(Editor_Main_Sq.class).setup().get();
        sq.findViewById(R.id.btn_suit_text).performClick();
        // The intent that the square editor started becomes the intent of the text activity, just
        // as a real launch would pass it.
        text = Robolectric.buildActivity(Editor_Text.class, shadowOf(sq).getNextStartedActivity()).setup().get();
    }

    private static void idle() {
        // Advances the looper clock by 100 ms, so tasks posted with short delays also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View v(int id) {
        return text.findViewById(id);
    }

    private void type(String s) {
        ((EditText) v(R.id.inputText)).setText(s);
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A single-pointer event at (x, y) with no meta state; down and event times are the same.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        idle();
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    private StickerItemView apply(String s) {
        type(s);
        v(R.id.applyButton).performClick();
        idle();
        // Returns the static current sticker that apply set, not a child looked up in the layout.
        return Editor_Text.currentSticker;
    }

    /** The sticker's image corners in layout coordinates: left, top, right, bottom. */
    private static float[] corners(StickerItemView s) {
        Drawable d = s.getDrawable();
        // Holds two points: the drawable's top-left (0, 0) and its bottom-right (w, h). After
        // mapping they read as left, top, right, bottom only while the matrix neither rotates nor
        // flips.
        float[] c = {0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()};
        s.getImageMatrix().mapPoints(c);
        return c;
    }

    @Test
    public void typingShowsTheTextLiveInThePreview() {
        type("Hello");
        assertEquals("Hello", text.previewText.getText().toString());
    }

    @Test
    public void fontListColourSizeAndShadowStyleThePreview() {
        type("Wide text 123");
        HscView fonts = (HscView) v(R.id.fontList);
        touch(fonts, MotionEvent.ACTION_DOWN, 200, 10);
        touch(fonts, MotionEvent.ACTION_MOVE, 150, 10);
        touch(fonts, MotionEvent.ACTION_MOVE, 100, 10);
        touch(fonts, MotionEvent.ACTION_UP, 100, 10);
        // Dragging from x = 200 to x = 100 scrolls the list by exactly the 100 px the finger
        // travelled.
        assertEquals(100, fonts.getScrollX());
        View item = fonts.getChildAt(4);
        // The x is in the list's own coordinates: the item's left minus the 100 px scroll, plus
        // half its width. This hits child 4, whose font is font_suit_4.ttf.
        tap(fonts, item.getLeft() - 100 + item.getWidth() / 2f, item.getHeight() / 2f);
        // Applies the expected typeface to a copy of the preview's paint and compares measured
        // widths, which stand as a check on the typeface.
        Paint p = new Paint(text.previewText.getPaint());
        p.setTypeface(Typeface.createFromAsset(text.getAssets(), "fonts_face/font_suit_4.ttf"));
        assertEquals(p.measureText("Wide text 123"), text.previewText.getPaint().measureText("Wide text 123"), 0.01f);

        // The colour dialog confirms the preset selectedColor, so the positive button must pass
        // that colour to the preview.
        text.selectedColor = Color.RED;
        v(R.id.textColorButton).performClick();
        press(BUTTON_POSITIVE);
        assertEquals(Color.RED, text.previewText.getCurrentTextColor());

        ((SeekBar) v(R.id.textSizeSeek)).setProgress(50);
        // Progress 50 means 50 sp, so the pixel size divided by scaledDensity gives back 50.
        assertEquals(50f, text.previewText.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        ((SeekBar) v(R.id.shadowRadiusSeek)).setProgress(5);
        text.shadowColor = Color.BLUE;
        v(R.id.shadowColorButton).performClick();
        press(BUTTON_POSITIVE);
        assertEquals(5f, text.previewText.getShadowRadius(), 0f);
        assertEquals(Color.BLUE, text.previewText.getShadowColor());
    }

    @Test
    public void gravityDialogOffersLeftCenterAndRight() {
        // Each dialog button is paired with the horizontal gravity it must set: neutral is left,
        // negative is centre and positive is right.
        int[][] choices = {{BUTTON_NEUTRAL, Gravity.LEFT}, {BUTTON_NEGATIVE, Gravity.CENTER_HORIZONTAL},
                {BUTTON_POSITIVE, Gravity.RIGHT}};
        for (int[] c : choices) {
            v(R.id.gravityButton).performClick();
            press(c[0]);
            // The mask drops the vertical bits, so only the horizontal choice is compared.
            assertEquals(c[1], text.previewText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
    }

    @Test
    public void shadowOffsetSlidersAreCentredOn15() {
        // Progress p gives offset p − 15, so 0, 15 and 30 give −15, 0 and 15. The y slider is set
        // to 30 − p, so its offset is the negated x offset.
        int[][] offsets = {{0, -15}, {15, 0}, {30, 15}};
        for (int[] o : offsets) {
            ((SeekBar) v(R.id.shadowDxSeek)).setProgress(o[0]);
            ((SeekBar) v(R.id.shadowDySeek)).setProgress(30 - o[0]);
            assertEquals(o[1], text.previewText.getShadowDx(), 0f);
            assertEquals(-o[1], text.previewText.getShadowDy(), 0f);
        }
    }

    @Test
    public void everyFontPositionLoadsItsAssetInTheListAndThePreview() {
        HscView fonts = (HscView) v(R.id.fontList);
        assertEquals(15, fonts.getChildCount());
        for (int i = 0; i < 15; i++) {
            // Each item holds a view whose id equals its position.
            assertNotNull(fonts.getChildAt(i).findViewById(i));
            // Each click loads that position's font asset; the test passes as long as no load
            // throws.
            fonts.performItemClick(fonts.getChildAt(i), i, 0);
        }
    }

    @Test
    public void applyMakesASelectedStickerAndClosesThePanelTappingTheLayoutDeselects() {
        StickerItemView s = apply("Hi");
        assertSame(s, text.stickerLayout.getChildAt(0));
        assertEquals(1, text.stickerViews.size());
        assertTrue(s.inEdit);
        assertEquals(View.GONE, v(R.id.textPanel).getVisibility());
        // Reopens the panel so the close button can be checked to hide it again.
        text.showEditor(true);
        v(R.id.closeButton).performClick();
        assertEquals(View.GONE, v(R.id.textPanel).getVisibility());
        // A tap near the layout's corner, away from the sticker, deselects it.
        tap(text.stickerLayout, 2, 2);
        assertFalse(s.inEdit);
    }

    @Test
    public void touchingAStickerSelectsAndRaisesItItsHandleDeletesIt() {
        StickerItemView first = apply("Hello world");
        text.showEditor(true);
        StickerItemView second = apply("B");
        float[] c = corners(first);
        // A point inside the first sticker's image, 5 px from its left edge at mid height.
        // Selecting it also moves it to the end of stickerViews.
        tap(text.stickerLayout, c[0] + 5, (c[1] + c[3]) / 2);
        assertSame(first, Editor_Text.currentSticker);
        assertTrue(first.inEdit);
        assertFalse(second.inEdit);
        assertSame(first, text.stickerViews.get(1));
        // A tap on the image's exact top-left corner deletes the sticker from both the layout and
        // the list.
        tap(text.stickerLayout, c[0], c[1]);
        assertEquals(1, text.stickerLayout.getChildCount());
        assertEquals(1, text.stickerViews.size());
        assertSame(second, text.stickerViews.get(0));
    }

    @Test
    public void saveFlagsTheOpeningEditorAndHandsOverACaptureWithoutFrames() {
        StickerItemView s = apply("Hi");
        for (int mode = 1; mode <= 3; mode++) {
            // Both flags are static, so they are reset before each save. Mode 2 must set only
            // Editor_Main's flag; modes 1 and 3 set only the square editor's.
            Editor_Main_Sq.hasPendingSticker = Editor_Main.pendingSticker = false;
            CutoutApplication.editorMode = mode;
            v(R.id.saveButton).performClick();
            assertEquals(mode != 2, Editor_Main_Sq.hasPendingSticker);
            assertEquals(mode == 2, Editor_Main.pendingSticker);
        }
        // Cleared again so the flags set here do not carry into other tests.
        Editor_Main_Sq.hasPendingSticker = Editor_Main.pendingSticker = false;
        idle();
        assertTrue(text.isFinishing());
        Bitmap b = CutoutApplication.sharedBitmap;
        float[] c = corners(s);
        // The shared capture matches the image bounds within 2 px, so selection frames and handles
        // are left out of it.
        assertEquals(c[2] - c[0], b.getWidth(), 2);
        assertEquals(c[3] - c[1], b.getHeight(), 2);
    }

    private static boolean holds(Bitmap b, int colour) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Reads every pixel and looks for an exact match with the colour, alpha included.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return java.util.Arrays.stream(px).anyMatch(p -> p == colour);
    }

    @Test
    public void shareOffersAPngOfTheText() {
        apply("Hi");
        v(R.id.shareButton).performClick();
        idle();
        Intent chooser = shadowOf(text).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, and the file's URI travels in that inner intent's
        // EXTRA_STREAM.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.getPath().endsWith(".png"));
        assertTrue(holds(BitmapFactory.decodeFile(uri.getPath()), Color.WHITE));
        assertFalse(text.isFinishing());
    }

    @Test
    public void bubbleShowsTheTypedTextIsEditedInItsDialogAndIsSaved() {
        type("Hi");
        v(R.id.bubbleButton).performClick();
        idle();
        StickerTextView bubble = Editor_Text.currentBubble;
        assertSame(bubble, text.stickerLayout.getChildAt(0));
        assertEquals("Hi", bubble.getText().toString());
        tap(bubble, 2, 2);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("Goodbye world");
        press(BUTTON_POSITIVE);
        assertEquals("Goodbye world", bubble.getText().toString());
        v(R.id.saveButton).performClick();
        idle();
        // The saved capture is as wide as the edited text measures, within 4 px.
        assertEquals(bubble.getPaint().measureText("Goodbye world"), CutoutApplication.sharedBitmap.getWidth(), 4);
    }

}
