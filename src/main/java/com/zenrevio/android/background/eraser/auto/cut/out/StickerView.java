/*
 * Keeps one Matrix as the sticker's whole transform. place() sets it to a centred fit, drags post
 * translations, and the corner handle posts a scale and rotation about the image centre.
 * corners(), centre() and onImage() all map through that same matrix, so the drawn frame, the
 * handle hit tests and the image hit test follow the current transform. Touch handling is a small
 * state machine in mode: ACTION_DOWN sets it, and UP or CANCEL clears it. Returning false on a
 * miss lets the container offer the gesture to lower views.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image sticker laid over the photo. The view fills its container and draws its image through
 * a matrix. In edit mode it draws a frame, a delete handle on the top-left corner and a
 * scale-and-turn handle on the bottom-right corner. A touch on the image brings it to the front and
 * selects it, and a drag moves it; touches beside the image pass to the views below.
 * The listener calls go through protected notify methods that a subclass may route elsewhere.
 */
public class StickerView extends ImageView {

    /**
     * Touch modes: NONE ignores moves, DRAG moves by the finger's delta, and TURN scales and
     * rotates through turn().
     */
    private static final int NONE = 0, DRAG = 1, TURN = 2;

    /**
     * Protected so subclasses can read it. It gates both the frame drawing and the two corner
     * handles in onTouchEvent.
     */
    protected boolean inEdit;
    private StickerViewListener operationListener;
    /**
     * The image's only transform. It is passed to setImageMatrix after every change so the drawn
     * image follows it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Stays false until place() has run with a drawable and a non-zero size. onSizeChanged retries
     * placement while it is false.
     */
    private boolean placed;
    private int mode = NONE;
    /**
     * Holds the last finger position for DRAG, and the last distance and angle in degrees from the
     * image centre for TURN. Each step applies only the change since these values.
     */
    private float lastX, lastY, lastDistance, lastAngle;
    /**
     * The hit area is 1.5 times this radius, and turn() refuses a scale whose diagonal would fall
     * under 4 times it.
     */
    private final float handleRadius;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint turnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        float density = context.getResources().getDisplayMetrics().density;
        // At a density of 2 this gives a drawn radius of 24 px and a touch radius of 36 px.
        handleRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
        turnPaint.setColor(Color.rgb(0x19, 0x76, 0xD2));
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(2 * density);
    }

    public void setOperationListener(StickerViewListener listener) {
        operationListener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // Each new image resets the transform to a fresh centred fit, dropping earlier moves.
        place();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        place();
    }

    /** Tells the listener that the delete handle was tapped. */
    protected void notifyRemove() {
        if (operationListener != null) {
            operationListener.onRemove();
        }
    }

    /** Tells the listener that the sticker was touched. */
    protected void notifySelect() {
        if (operationListener != null) {
            operationListener.onSelect(this);
        }
    }

    /** Tells the listener that the sticker came to the front of its container. */
    protected void notifyBringToFront() {
        if (operationListener != null) {
            operationListener.onBringToFront(this);
        }
    }

    /**
     * Centres the image, shrunk to fit the view if it is larger. Waits for the first layout when the
     * view has no size yet.
     */
    private void place() {
        // Cleared first, so a call that cannot place yet leaves the view waiting for
        // onSizeChanged.
        placed = false;
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        // Never enlarges. A 400x200 image in a 200x400 view gets min(1, min(0.5, 2)) = 0.5, so it
        // becomes 200x100 and is offset by (0, 150).
        float scale = Math.min(1f, Math.min(getWidth() / dw, getHeight() / dh));
        // The reset discards any drag or turn applied to the previous image.
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - dw * scale) / 2f, (getHeight() - dh * scale) / 2f);
        setImageMatrix(matrix);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first usable size triggers placement, so later resizes keep the user's moves.
        if (!placed) {
            place();
        }
    }

    /** The image's corners in view coordinates: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        // Assumes a drawable is set. onDraw and onTouchEvent check for one before reaching here.
        Drawable d = getDrawable();
        float w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
        // Pairs 0-1, 2-3, 4-5 and 6-7 are the four corners. Pairs 0 and 4 are where the delete and
        // turn handles sit.
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(pts);
        return pts;
    }

    /**
     * The touch is mapped back through the inverse matrix and tested against the drawable's
     * intrinsic bounds, so a turned sticker only catches touches inside its rotated outline. A
     * matrix that cannot be inverted, such as one with zero scale, counts as a miss.
     */
    private boolean onImage(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        Drawable d = getDrawable();
        return p[0] >= 0 && p[1] >= 0 && p[0] <= d.getIntrinsicWidth() && p[1] <= d.getIntrinsicHeight();
    }

    private boolean near(float x, float y, float px, float py) {
        // The straight-line distance is compared with 1.5 handle radii, so the touch area is
        // larger than the drawn circle.
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Outside edit mode only the image itself is drawn.
        if (!inEdit || getDrawable() == null) {
            return;
        }
        // The frame is a path through the mapped corners rather than a rect, so it stays aligned
        // after the image is turned.
        float[] c = corners();
        Path frame = new Path();
        frame.moveTo(c[0], c[1]);
        frame.lineTo(c[2], c[3]);
        frame.lineTo(c[4], c[5]);
        frame.lineTo(c[6], c[7]);
        frame.close();
        canvas.drawPath(frame, framePaint);
        float m = handleRadius / 2f;
        canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
        // Two diagonals of length 2m across the top-left circle form the delete cross.
        canvas.drawLine(c[0] - m, c[1] - m, c[0] + m, c[1] + m, markPaint);
        canvas.drawLine(c[0] - m, c[1] + m, c[0] + m, c[1] - m, markPaint);
        canvas.drawCircle(c[4], c[5], handleRadius, turnPaint);
        canvas.drawCircle(c[4], c[5], m / 2f, markPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no image there is nothing to hit or move, so the whole gesture is declined.
        if (getDrawable() == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Handles are tested before the image body, and delete before turn. A touch near a
                // corner that is also on the image therefore goes to the handle.
                if (inEdit && near(x, y, c[0], c[1])) {
                    mode = NONE;
                    notifyRemove();
                    return true;
                }
                if (inEdit && near(x, y, c[4], c[5])) {
                    mode = TURN;
                    float[] centre = centre();
                    // These are the start values for turn(); the first move compares against them.
                    lastDistance = (float) Math.hypot(x - centre[0], y - centre[1]);
                    lastAngle = (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]));
                    return true;
                }
                if (!onImage(x, y)) {
                    mode = NONE;
                    // Returning false on DOWN means no later events of this gesture reach this
                    // view.
                    return false;
                }
                mode = DRAG;
                lastX = x;
                lastY = y;
                // The view is reordered in its parent before the listener hears of it, and
                // selection is reported last.
                bringToFront();
                notifyBringToFront();
                notifySelect();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // The translation is applied in view coordinates by the finger's delta since
                    // the last event.
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == TURN) {
                    turn(x, y);
                }
                setImageMatrix(matrix);
                invalidate();
                // After a delete tap the DOWN was consumed, so moves still arrive here; they
                // redraw but are reported unhandled.
                return mode != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The mode is cleared on both UP and CANCEL, so a cancelled gesture cannot leave a
                // drag running.
                boolean handled = mode != NONE;
                mode = NONE;
                return handled;
            default:
                // Other actions, such as extra pointers, are consumed only while a gesture is
                // active.
                return mode != NONE;
        }
    }

    /**
     * The drawable's intrinsic centre mapped into view coordinates; turns and scales pivot here.
     */
    private float[] centre() {
        Drawable d = getDrawable();
        float[] p = {d.getIntrinsicWidth() / 2f, d.getIntrinsicHeight() / 2f};
        matrix.mapPoints(p);
        return p;
    }

    /**
     * Scales the image by the change of the finger's distance from the image centre and turns it by
     * the change of its angle. A scale that would shrink the image below twice the handle size is
     * skipped.
     */
    private void turn(float x, float y) {
        float[] centre = centre();
        float distance = (float) Math.hypot(x - centre[0], y - centre[1]);
        float angle = (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]));
        // If the finger moves from 100 px to 150 px from the centre, the scale is 1.5. A
        // lastDistance of 0, from a touch exactly on the centre, falls back to 1 to avoid dividing
        // by zero.
        float scale = lastDistance > 0 ? distance / lastDistance : 1f;
        float[] c = corners();
        // The diagonal runs from the top-left to the bottom-right corner, and rotation does not
        // change its length.
        float diagonal = (float) Math.hypot(c[4] - c[0], c[5] - c[1]);
        // With a radius of 24 px, a 120 px diagonal may shrink to 96 px (scale 0.8). A scale of
        // 0.7 (84 px) is dropped, while the rotation below still applies.
        if (diagonal * scale >= 4 * handleRadius) {
            matrix.postScale(scale, scale, centre[0], centre[1]);
        }
        // When atan2 crosses ±180 the difference is near 360, which turns the matrix to the same
        // place as the small step would.
        matrix.postRotate(angle - lastAngle, centre[0], centre[1]);
        // Updated even when the scale was skipped, so a refused shrink does not build up over
        // later moves.
        lastDistance = distance;
        lastAngle = angle;
    }
}
