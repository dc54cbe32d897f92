/*
 * Lets the user trace a free-form outline over a bitmap while pinch-zooming it about the view's
 * centre. onTouch gives every event to the scale detector first. Single-finger down, move and up
 * then build the outline through addPoint, which stores each touch twice: raw in cropPoints and
 * unzoomed in points. onDraw applies the same zoom to the canvas, so the bitmap and the points
 * drawn in bitmap pixels stay under the finger. The outline and the closed flag are static and
 * public, so every instance shares them.
 */
package com.lorlalin.erase.bitmaps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The lasso view of the free crop screen. It shows the scaled source bitmap, zoomed about its
 * centre by scaleFactor (pinch, through ScaleListener), and traces the finger as the outline that
 * Editor_FreeCrop.renderMaskBitmap cuts along. Drawing is its own touch listener, so removing the
 * listener stops drawing and lets the touches through to the frame.
 */
@SuppressLint("ViewConstructor")
public class FreeCropView extends View implements View.OnTouchListener {

	/** The outline in the bitmap's own pixels. */
	public static List<Point> points = new ArrayList<Point>();
	/** The same touches in view pixels, as the finger made them. */
	public static List<Point> cropPoints = new ArrayList<Point>();
	/** Set when the finger came back to the start and closed the outline. */
	private static boolean closed = false;

	/** How near, in view pixels, the finger must come back to the start to close the outline. */
	private static final int CLOSE_DISTANCE = 30;

	/**
	 * Zoom about the view's centre, used by both onDraw and addPoint; addPoint divides by it.
	 */
	float scaleFactor = 1.0f;
	private final Bitmap bitmap;
	private final Paint paint;
	private final ScaleGestureDetector scaleDetector;
	/**
	 * True while a single-finger trace is adding points. Pinching, lifting or closing clears it,
	 * and only ACTION_DOWN sets it again, so a finger left down after a pinch draws nothing.
	 */
	private boolean drawing;
	/**
	 * Set once the finger has gone beyond CLOSE_DISTANCE from the start. Without it, the first
	 * points, which all lie near the start, would close the outline at once.
	 */
	private boolean leftStart;

	public FreeCropView(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(5);
		paint.setColor(Color.RED);
		paint.setPathEffect(new DashPathEffect(new float[] {10, 10}, 0));
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
		setOnTouchListener(this);
		// The outline lives in statics, so a new view starts from an empty one.
		reset();
	}

	/** True when the outline was closed: the inside is kept. An open trace keeps the outside. */
	public static boolean hasCrop() {
		return closed;
	}

	public void reset() {
		points.clear();
		cropPoints.clear();
		closed = false;
		drawing = false;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		canvas.scale(scaleFactor, scaleFactor, getWidth() / 2f, getHeight() / 2f);
		canvas.drawBitmap(bitmap, 0, 0, null);
		if (!points.isEmpty()) {
			Path path = new Path();
			path.moveTo(points.get(0).x, points.get(0).y);
			for (int i = 1; i < points.size(); i++) {
				path.lineTo(points.get(i).x, points.get(i).y);
			}
			canvas.drawPath(path, paint);
		}
		canvas.restore();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// A second finger pinches: it ends the trace and adds no points.
		if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
			drawing = false;
			return true;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// A new touch starts a new outline.
				reset();
				drawing = true;
				leftStart = false;
				addPoint(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_MOVE:
				if (drawing) {
					addPoint(event.getX(), event.getY());
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				drawing = false;
				break;
		}
		invalidate();
		return true;
	}

	/**
	 * Adds a touch to both lists, undoing the zoom for points. Coming back within CLOSE_DISTANCE of
	 * the start, after having left it, snaps the outline shut and ends the trace.
	 */
	private void addPoint(float x, float y) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		Point touch = new Point((int) x, (int) y);
		cropPoints.add(touch);
		// Undoes canvas.scale about the centre. Example: a 1000 x 800 view has its centre at (500,
		// 400); with scaleFactor 2, a touch at (700, 600) gives ((700-500)/2+500, (600-400)/2+400)
		// = (600, 500). The casts truncate to whole pixels.
		points.add(new Point((int) ((x - cx) / scaleFactor + cx), (int) ((y - cy) / scaleFactor + cy)));
		Point start = cropPoints.get(0);
		// The closing test uses view pixels, so at a zoom of 2 the 30-pixel radius covers only 15
		// bitmap pixels.
		if (Math.hypot(touch.x - start.x, touch.y - start.y) > CLOSE_DISTANCE) {
			leftStart = true;
		} else if (leftStart) {
			// The copy of the first point goes into points only, so the drawn path ends where it
			// began while cropPoints keeps just the real touches.
			points.add(new Point(points.get(0)));
			closed = true;
			drawing = false;
		}
	}
}
