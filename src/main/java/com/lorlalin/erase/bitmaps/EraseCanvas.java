/*
 * Edits a working copy of an image with the finger and draws it centred in the view: erase and
 * repair strokes with a round brush, and magic picks that clear pixels close to one colour. Each
 * touch sequence becomes an Action that is committed to a history list. The working copy is
 * rebuilt by drawing the untouched original and replaying the first position actions. New commits
 * drop any undone tail, and the editor is told to refresh its undo and redo buttons. The mode is a
 * static field, so every instance shares it.
 */
package com.lorlalin.erase.bitmaps;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The eraser's drawing view. It shows a working copy of the image centred in the view and changes
 * it with the finger: erase and repair strokes with a round brush, and magic picks that clear one
 * colour. Every stroke and pick is kept in a history, so the working copy can always be drawn
 * again from the image the screen opened with; undo and redo move the position in that history.
 */
@SuppressLint("ViewConstructor")
public class EraseCanvas extends View {

    /** Manual erase, mode 0: the mode the screen starts in. */
    public static final int MODE_ERASE = 0;
    public static final int MODE_REPAIR = 1;
    public static final int MODE_MAGIC = 2;
    public static final int MODE_ZOOM = 3;
    /** Besides mode 0, the brush mode whose brush sits circleSpace above the finger: repair. */
    public static final int MODE_SPACE = MODE_REPAIR;

    /**
     * Static, so setMode on any instance changes the mode read by all of them.
     */
    public static int mode = MODE_ERASE;

    /** One history entry: a stroke (erase or repair) or a magic pick. */
    private static final class Action {
        /**
         * Holds MODE_ERASE, MODE_REPAIR or MODE_MAGIC. Strokes use path, radius and smooth; magic
         * picks use color and threshold.
         */
        final int mode;
        final Path path = new Path();
        int radius, smooth;
        int color, threshold;

        Action(int mode) {
            this.mode = mode;
        }
    }

    private final Editor_Erase editor;
    /**
     * Never drawn on: redraw starts from it and repair strokes copy its pixels back.
     */
    private final Bitmap original;
    /**
     * Mutable ARGB_8888 copy that all edits go to and onDraw shows.
     */
    private final Bitmap bitmap;
    /**
     * Offsets that centre the image in the view. For example, a 1080 wide view and an 800 wide
     * image give left = 140, and a touch at x = 340 lands on image column 200.
     */
    private final float left, top;
    private final List<Action> actions = new ArrayList<>();
    /** How many actions of the history the working copy shows. */
    private int position;
    /**
     * stroke is the stroke whose finger is still down. lastMagic is the same object as the last
     * pick's history entry, so changing its threshold changes every later replay.
     */
    private Action stroke, lastMagic;
    /**
     * Snapshot taken at ACTION_DOWN. Each move redraws the whole stroke over it.
     */
    private Bitmap strokeBase;
    private int circleSpace, brushRadius = 30, eraseSmooth, magicThreshold;
    private boolean touching;
    private float fingerX, fingerY;
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EraseCanvas(Editor_Erase editor, Bitmap bitmap, int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        super(editor);
        this.editor = editor;
        this.original = bitmap;
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.left = (viewWidth - bitmapWidth) / 2f;
        this.top = (viewHeight - bitmapHeight) / 2f;
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3f);
        cursorPaint.setColor(Color.RED);
    }

    public void setMode(int mode) {
        EraseCanvas.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /** Distance in pixels between the finger and the brush, which sits above it. */
    public void setCircleSpace(int space) {
        this.circleSpace = space;
        invalidate();
    }

    /** Brush radius in pixels for the strokes that follow. */
    public void setBrushRadius(int radius) {
        this.brushRadius = radius;
        invalidate();
    }

    /** Blur radius of the brush edge for the strokes that follow; 0 gives a hard edge. */
    public void setEraseSmooth(int smooth) {
        this.eraseSmooth = smooth;
    }

    /** Largest difference in each of red, green and blue that a magic pick still clears. */
    public void setMagicThreshold(int threshold) {
        this.magicThreshold = threshold;
    }

    /** Draws the working copy again: the opening image, then the history up to the position. */
    public void redraw() {
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(original, 0, 0, null);
        for (int i = 0; i < position; i++) {
            // Replaying in order matters: a magic pick tests the pixels left by the strokes before
            // it.
            apply(canvas, actions.get(i));
        }
    }

    /** Applies the last magic pick again with the current threshold. */
    public void applyMagic() {
        if (lastMagic != null) {
            // Changing the stored entry, not adding a new one, means the pick is replaced rather
            // than stacked. redraw then replays it from the original with the new value.
            lastMagic.threshold = magicThreshold;
            redraw();
        }
    }

    public void refresh() {
        invalidate();
    }

    /** Redo: applies the next action of the history again. */
    public void redo() {
        if (canRedo()) {
            // No full redraw is needed, because the bitmap already shows exactly the first
            // position actions. The next one is drawn on top and position moves past it.
            apply(new Canvas(bitmap), actions.get(position++));
            invalidate();
        }
    }

    /** Undo: steps back over the last applied action. */
    public void undo() {
        if (canUndo()) {
            position--;
            // A drawn stroke cannot be taken back, so the working copy is rebuilt from the
            // original without the last action.
            redraw();
            invalidate();
        }
    }

    public boolean canUndo() {
        return position > 0;
    }

    public boolean canRedo() {
        return position < actions.size();
    }

    /** Brings back the image the screen opened with and forgets the history. */
    public void clear() {
        actions.clear();
        position = 0;
        lastMagic = null;
        redraw();
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    private void apply(Canvas canvas, Action action) {
        // A magic pick works on the pixels of bitmap directly, not through the canvas. This gives
        // the same result because every canvas passed here draws into bitmap.
        if (action.mode == MODE_MAGIC) {
            clearColor(action.color, action.threshold);
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The line is twice the radius wide, so it reaches radius pixels on each side of the path.
        paint.setStrokeWidth(2f * action.radius);
        if (action.smooth > 0) {
            // Blurs the brush edge, so the erase or repair fades out over about smooth pixels.
            paint.setMaskFilter(new BlurMaskFilter(action.smooth, BlurMaskFilter.Blur.NORMAL));
        }
        if (action.mode == MODE_REPAIR) {
            // SRC puts the opening image's own pixels back under the brush.
            paint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else {
            // DST_OUT keeps the destination only where the source is transparent. An opaque black
            // brush therefore removes alpha under it, and a blurred edge removes only part of it.
            paint.setColor(Color.BLACK);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        }
        canvas.drawPath(action.path, paint);
    }

    private void clearColor(int color, int threshold) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Reads all pixels at once, row by row with stride w. For large images this array is the
        // size of the whole image.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Already transparent pixels are skipped. Each channel must be within the threshold:
            // with color (200,100,50) and threshold 10, the pixel (205,95,58) is cleared, but
            // (215,95,58) is kept because red differs by 15.
            if (Color.alpha(p) != 0
                    && Math.abs(Color.red(p) - Color.red(color)) <= threshold
                    && Math.abs(Color.green(p) - Color.green(color)) <= threshold
                    && Math.abs(Color.blue(p) - Color.blue(color)) <= threshold) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Adds an action after the position, dropping the actions that were undone. */
    private void commit(Action action) {
        // Example: five actions with position 3 after two undos. Entries 3 and 4 are removed, the
        // new one goes to index 3, and position becomes 4, so redo has nothing left.
        actions.subList(position, actions.size()).clear();
        actions.add(action);
        position = actions.size();
        editor.updateUndoButton();
        editor.updateRedoButton();
    }

    private void pick(float x, float y) {
        // Coordinates are already in image space. A touch outside the image makes no pick and no
        // history entry.
        if (x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight()) {
            return;
        }
        int color = bitmap.getPixel((int) x, (int) y);
        // Picking a transparent pixel does nothing, since such pixels are never cleared anyway.
        if (Color.alpha(color) == 0) {
            return;
        }
        Action action = new Action(MODE_MAGIC);
        action.color = color;
        action.threshold = magicThreshold;
        lastMagic = action;
        // The pick is applied right away at the current threshold. commit then only records it.
        clearColor(color, magicThreshold);
        commit(action);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == MODE_ZOOM) {
            // In zoom mode the event is left unconsumed, so the pan and zoom handling can take it.
            return false;
        }
        float x = event.getX() - left;
        float y = event.getY() - top;
        int action = event.getActionMasked();
        if (mode == MODE_MAGIC) {
            // A magic pick happens once per touch, on the finger going down. Moves and lifts are
            // consumed but ignored.
            if (action == MotionEvent.ACTION_DOWN) {
                pick(x, y);
                invalidate();
            }
            return true;
        }
        // The cursor uses view coordinates, while the stroke uses image coordinates moved up by
        // circleSpace.
        fingerX = event.getX();
        fingerY = event.getY();
        y -= circleSpace;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Immutable snapshot of the image before this stroke. drawStroke restores it on
                // every move.
                strokeBase = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                // Any brush mode other than repair is recorded as an erase stroke.
                stroke = new Action(mode == MODE_REPAIR ? MODE_REPAIR : MODE_ERASE);
                stroke.radius = brushRadius;
                stroke.smooth = eraseSmooth;
                // A line of no length still leaves a round dot, so a tap erases too.
                stroke.path.moveTo(x, y);
                stroke.path.lineTo(x, y);
                drawStroke();
                break;
            case MotionEvent.ACTION_MOVE:
                // Guards against a move that arrives without a preceding down in a brush mode.
                if (stroke != null) {
                    stroke.path.lineTo(x, y);
                    drawStroke();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (stroke != null) {
                    Action done = stroke;
                    stroke = null;
                    strokeBase = null;
                    // The finished stroke is already drawn, so commit only records it. A cancelled
                    // gesture is kept as well.
                    commit(done);
                }
                break;
        }
        invalidate();
        return true;
    }

    /** Draws the whole stroke so far over the image as it was when the finger went down. */
    private void drawStroke() {
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        // Drawing the whole path once over the snapshot, rather than adding segments, keeps
        // overlapping parts and blurred edges from stacking. The preview then matches what a later
        // replay draws.
        canvas.drawBitmap(strokeBase, 0, 0, null);
        apply(canvas, stroke);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The working copy is drawn at the centring offset used to turn touches into image
        // coordinates.
        canvas.drawBitmap(bitmap, left, top, null);
        if (touching) {
            // The cursor: the brush outline where it works, joined to the finger by a line.
            canvas.drawCircle(fingerX, fingerY - circleSpace, brushRadius, cursorPaint);
            canvas.drawLine(fingerX, fingerY, fingerX, fingerY - circleSpace, cursorPaint);
        }
    }
}
