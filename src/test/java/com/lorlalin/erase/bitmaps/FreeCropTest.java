/*
 * Exercises the free-hand crop screen under Robolectric. An outline is dragged on the drawing
 * view, and Done cuts the bitmap by it and hands the result to the eraser through
 * CropState.inputBitmap. Outline points live in static lists of FreeCropView, so each test relies
 * on the screen clearing them. ev() stamps each event 10 ms after the last, keeping one increasing
 * clock across gestures. Other tests cover panning and pinching the frame, the back dialog, the
 * help overlay and fitting images to the screen.
 */
package com.lorlalin.erase.bitmaps;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import com.zenrevio.android.background.eraser.auto.cut.out.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeCropTest {
	// A square from (50,30) to (150,110): LOOP comes back to its start, OPEN stops short.
	static final float[] OPEN = {50, 30, 150, 30, 150, 110, 50, 110};
	/**
	 * LOOP ends 10 px below its start, close enough for the view to count the outline as closed.
	 */
	static final float[] LOOP = {50, 30, 150, 30, 150, 110, 50, 110, 50, 40};
	Editor_FreeCrop act;
	/**
	 * The event clock in ms, advanced by ev() on every event.
	 */
	long t;

	Editor_FreeCrop open(Bitmap b) {
		CropState.inputBitmap = b;
		Intent i = new Intent(RuntimeEnvironment.getApplication(), Editor_FreeCrop.class);
		// Returns the activity and also keeps it in act for the helpers.
		return act = Robolectric.buildActivity(Editor_FreeCrop.class, i).setup().get();
	}

	static Bitmap solid(int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.BLUE);
		return b;
	}

	MotionEvent ev(int action, float... xy) {
		int n = xy.length / 2;
		PointerProperties[] pp = new PointerProperties[n];
		PointerCoords[] pc = new PointerCoords[n];
		for (int i = 0; i < n; i++) {
			pp[i] = new PointerProperties();
			pp[i].id = i;
			// Finger tool type and touchscreen source give the events the same kind as a real
			// finger touch.
			pp[i].toolType = TOOL_TYPE_FINGER;
			pc[i] = new PointerCoords();
			pc[i].x = xy[2 * i];
			pc[i].y = xy[2 * i + 1];
			pc[i].pressure = 1;
		}
		return obtain(0, t += 10, action, n, pp, pc, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
	}

	void drag(View v, float... path) {
		v.dispatchTouchEvent(ev(ACTION_DOWN, path[0], path[1]));
		// Every pair after the first becomes a MOVE, and the UP repeats the last point.
		for (int i = 2; i < path.length; i += 2) v.dispatchTouchEvent(ev(ACTION_MOVE, path[i], path[i + 1]));
		v.dispatchTouchEvent(ev(ACTION_UP, path[path.length - 2], path[path.length - 1]));
	}

	void click(int id) {
		act.findViewById(id).performClick();
	}

	void answer(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void dragDrawsOutlineInBitmapPixels() {
		open(solid(200, 100));
		// The static lists start empty for a new screen.
		assertEquals(0, FreeCropView.cropPoints.size());
		drag(act.drawView, OPEN);
		// The DOWN and three MOVEs give four points, and the UP adds none. The third point is the
		// bottom-right corner.
		assertEquals(4, FreeCropView.points.size());
		assertEquals(new Point(150, 110), FreeCropView.points.get(2));
		Bitmap shot = Bitmap.createBitmap(act.drawView.getWidth(), act.drawView.getHeight(), Bitmap.Config.ARGB_8888);
		act.drawView.draw(new Canvas(shot));
		// (52,30) lies on the top edge of the outline, drawn red, while the inside keeps the
		// image's blue.
		assertEquals(Color.RED, shot.getPixel(52, 30));
		assertEquals(Color.BLUE, shot.getPixel(100, 70));
	}

	@Test
	public void pinchZoomsDrawViewAndTouchesStayInBitmapPixels() {
		open(solid(200, 100));
		FreeCropView v = act.drawView;
		v.dispatchTouchEvent(ev(ACTION_DOWN, 0, 70));
		v.dispatchTouchEvent(ev(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 0, 70, 200, 70));
		// The fingers go from 200 to 300 and then 400 px apart. The expected 4/3 is 400 / 300, so
		// the step from 200 to 300 px does not count toward the zoom.
		v.dispatchTouchEvent(ev(ACTION_MOVE, -50, 70, 250, 70));
		v.dispatchTouchEvent(ev(ACTION_MOVE, -100, 70, 300, 70));
		v.dispatchTouchEvent(ev(ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT, -100, 70, 300, 70));
		v.dispatchTouchEvent(ev(ACTION_UP, -100, 70));
		assertEquals(4 / 3f, v.scaleFactor, 0.01);
		float cx = v.getWidth() / 2f;
		// With the view zoomed 4/3 about its centre, 40 screen px right of centre becomes 40 /
		// (4/3) = 30 bitmap px right of it.
		drag(v, cx + 40, 70);
		assertEquals(1, FreeCropView.points.size());
		assertEquals(cx + 30, FreeCropView.points.get(0).x, 1);
	}

	@Test
	public void doneWithoutOutlineAsksToCropFirst() {
		open(solid(200, 100));
		click(R.id.imgDone);
		assertEquals("Please Crop first", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(act).getNextStartedActivity());
	}

	@Test
	public void doneKeepsInsideOfClosedOutlineAndOpensEraser() {
		open(solid(200, 100));
		FreeCropView first = act.drawView;
		drag(first, LOOP);
		assertTrue(FreeCropView.hasCrop());
		click(R.id.imgDone);
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(Editor_Erase.class.getName(), next.getComponent().getClassName());
		Bitmap r = CropState.inputBitmap;
		// The result is kept both on the activity and in CropState, where the eraser picks it up.
		assertSame(act.resultBitmap, r);
		// the 100x80 square plus its blurred edge, trimmed to content
		assertTrue(r.getWidth() >= 100 && r.getWidth() < 130);
		assertTrue(r.getHeight() >= 80 && r.getHeight() < 110);
		// The centre of the trimmed result lies inside the square, so it keeps the source colour.
		assertEquals(Color.BLUE, r.getPixel(r.getWidth() / 2, r.getHeight() / 2));
		// the screen then starts over with a fresh drawing view
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertNotSame(first, act.drawView);
		assertEquals(0, FreeCropView.cropPoints.size());
	}

	@Test
	public void openOutlineKeepsOutsideAndEmptyResultIsNull() {
		open(solid(200, 100));
		drag(act.drawView, OPEN);
		// OPEN's ends are 80 px apart, too far for the outline to close.
		assertFalse(FreeCropView.hasCrop());
		click(R.id.imgDone);
		Bitmap r = act.resultBitmap;
		// The result spans at least the source width. (20,20), outside the square, stays blue, and
		// (100,70), inside it, is cleared.
		assertTrue(r.getWidth() >= act.sourceBitmap.getWidth());
		assertEquals(Color.BLUE, r.getPixel(20, 20));
		assertEquals(0, Color.alpha(r.getPixel(100, 70)));
		// a tap encloses nothing, so keeping its inside leaves nothing
		drag(act.drawView, 80, 60);
		// Called directly with true, asking for the inside of the single tapped point.
		act.renderMaskBitmap(true);
		assertNull(act.resultBitmap);
	}

	@Test
	public void modeButtonsResetPanZoomAndRedraw() {
		open(solid(200, 100));
		FreeCropView first = act.drawView;
		drag(first, OPEN);
		// Reset empties both point lists.
		click(R.id.linResets);
		assertEquals(0, FreeCropView.points.size() + FreeCropView.cropPoints.size());
		click(R.id.linMagic);
		View frame = act.frameLayoutCrop;
		// In this mode the frame takes the touches itself. A one-finger drag by (30,20) pans it
		// and adds no outline points.
		frame.dispatchTouchEvent(ev(ACTION_DOWN, 10, 10));
		frame.dispatchTouchEvent(ev(ACTION_MOVE, 40, 30));
		frame.dispatchTouchEvent(ev(ACTION_UP, 40, 30));
		assertEquals(30, frame.getTranslationX(), 0.01);
		assertEquals(20, frame.getTranslationY(), 0.01);
		assertEquals(0, FreeCropView.points.size());
		frame.dispatchTouchEvent(ev(ACTION_DOWN, 100, 70));
		// The fingers start 100 px apart and move to 200 px apart, giving scale 2.
		frame.dispatchTouchEvent(ev(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 100, 70, 200, 70));
		frame.dispatchTouchEvent(ev(ACTION_MOVE, 50, 70, 250, 70));
		assertEquals(2, frame.getScaleX(), 0.01);
		// a third finger comes and goes: the two left carry the pinch on
		frame.dispatchTouchEvent(ev(ACTION_POINTER_DOWN | 2 << ACTION_POINTER_INDEX_SHIFT, 50, 70, 250, 70, 150, 20));
		frame.dispatchTouchEvent(ev(ACTION_POINTER_UP | 2 << ACTION_POINTER_INDEX_SHIFT, 50, 70, 250, 70, 150, 20));
		// The two remaining fingers go from 200 to 300 px apart, so the scale rises from 2 to 3;
		// the third finger's visit did not reset the pinch base.
		frame.dispatchTouchEvent(ev(ACTION_MOVE, 0, 70, 300, 70));
		assertEquals(3, frame.getScaleX(), 0.01);
		// Repair mode puts a fresh drawing view into the same frame, and outlining works again.
		click(R.id.linRepair);
		assertNotSame(first, act.drawView);
		assertSame(frame, act.drawView.getParent());
		drag(act.drawView, OPEN);
		assertEquals(4, FreeCropView.points.size());
	}

	@Test
	public void backAsksYesNoWithImageAndClosesAtOnceWithout() {
		open(solid(200, 100));
		click(R.id.imgBack);
		// No keeps the screen open. Back then asks the same question, and Yes closes the screen.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(act.isFinishing());
		act.onBackPressed();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(act.isFinishing());
		// With no image, back closes at once, so there is no dialog to answer.
		open(null);
		click(R.id.imgBack);
		assertTrue(act.isFinishing());
	}

	@Test
	public void tapHidesHandsFreeHelp() {
		open(solid(200, 100));
		click(R.id.relHandsFree);
		assertEquals(View.GONE, act.findViewById(R.id.relHandsFree).getVisibility());
	}

	@Test
	public void fitsSmallAndLargeImagesToScreen() {
		DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		// One image smaller than the screen and one larger.
		for (Bitmap b : new Bitmap[] {solid(200, 100), solid(1000, 2000)}) {
			open(b);
			int w = act.sourceBitmap.getWidth(), h = act.sourceBitmap.getHeight();
			assertTrue(w <= dm.widthPixels && h <= dm.heightPixels);
			// The fitted size must lie within both screen sides, fill at least 85% of one, keep
			// the aspect ratio within 0.03, and set the frame's width to the bitmap width.
			assertTrue(w >= 0.85 * dm.widthPixels || h >= 0.85 * dm.heightPixels);
			assertEquals(b.getWidth() / (float) b.getHeight(), w / (float) h, 0.03);
			assertEquals(w, act.frameLayoutCrop.getLayoutParams().width);
		}
	}
}
