/*
 * Moves a view by touch. Every event first goes to a two-finger gesture detector, which is built
 * with this listener. A one-finger pan then runs only while no two-finger gesture is in progress.
 * The pan tracks one active pointer by id, so lifting one finger hands the pan to another. The
 * static transform applies the scale, rotation and pan that the detector reports. It first moves
 * the pivot to the gesture focus and adjusts the translation so the view does not jump.
 */
package com.lorlalin.erase.bitmaps;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view with one finger, and scales, rotates and pans it with two fingers through the
 * detector. Both paths see every event.
 */
public class ErasePanZoomTouchListener implements View.OnTouchListener {

  /**
   * The active pointer is the one currently moving our object.
   */
  private int activePointerId = MotionEvent.INVALID_POINTER_ID;

  /**
   * Last position of the active pointer, in the view's own coordinates. It is set on ACTION_DOWN
   * and when the active pointer changes.
   */
  private float lastX;
  private float lastY;

  /**
   * Only detect the scaling and rotation gestures when it's seems to be useful.
   */
  public boolean rotationEnabled = true;
  public boolean scaleEnabled = true;
  /**
   * When false, one-finger panning stops, but the detector still gets every event.
   */
  public boolean touchEnabled = true;

  private TwoFingerGestureDetector gestureDetector;


  public ErasePanZoomTouchListener()
  {
    this.gestureDetector = new TwoFingerGestureDetector(new EraseTransformGestureListener(this));
  }


  /**
   * transform clamps with the limits carried in GestureTransform, not with these fields.
   */
  public float maxScale = 4.0f;
  public float minScale = 0.3f;


  /**
   * Brings an angle back into -180..180 with one turn, so 190 becomes -170. Only a single wrap is
   * applied.
   */
  private static float normalizeAngle (float deg)
  {
    if (deg > 180.0f)
    {
      deg -= 360.0f;
    }
    else if (deg < -180.0f)
    {
      deg += 360.0f;
    }
    return deg;
  }

  /**
   * Touch deltas arrive in the view's own scaled and rotated coordinates. Mapping them through the
   * view's matrix turns them into offsets for the translation.
   */
  private static void translateView (View view, float dx, float dy)
  {
    final float[] tmp = new float[] {dx, dy};
    // mapVectors applies the scale and rotation but not the translation. At scale 2, a 10 pixel
    // drag therefore moves the translation by 20.
    view.getMatrix().mapVectors(tmp);
    view.setTranslationX(view.getTranslationX() + tmp[0]);
    view.setTranslationY(view.getTranslationY() + tmp[1]);
  }

  /**
   * The pivot is set first so that the scale and rotation turn around the focus. The scale is
   * clamped to minScale..maxScale, so 3.0 × 1.5 = 4.5 becomes 4.0.
   */
  public static void transform (View view, GestureTransform trans)
  {
    setPivot(view, trans.pivotX, trans.pivotY);
    translateView(view, trans.translateX, trans.translateY);
    // The new scale multiplies the current one, so repeated gesture steps compound.
    final float scale = Math.max(trans.minScale,
        Math.min(trans.maxScale,
            view.getScaleX() * trans.scale));
    view.setScaleX(scale);
    view.setScaleY(scale);
    view.setRotation(normalizeAngle(view.getRotation() + trans.rotation));
  }

  /**
   * Moving the pivot would shift the drawn view. The translation is corrected by how far the local
   * origin moved, so the view stays in place.
   */
  private static void setPivot (View view, float pivotX, float pivotY)
  {
    if (view.getPivotX() != pivotX || view.getPivotY() != pivotY)
    {
      // Where the local origin sits on screen before the pivot changes. The same point is mapped
      // again afterwards to measure the shift.
      float[] mapPoint = new float[] {0f, 0f};
      view.getMatrix().mapPoints(mapPoint);
      view.setPivotX(pivotX);
      view.setPivotY(pivotY);
      float[] mappedPoint = new float[] {0f, 0f};
      view.getMatrix().mapPoints(mappedPoint);
      float dx = mappedPoint[0] - mapPoint[0];
      float dy = mappedPoint[1] - mapPoint[1];
      view.setTranslationX(view.getTranslationX() - dx);
      view.setTranslationY(view.getTranslationY() - dy);
    }
  }


  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch (View view, MotionEvent event)
  {
    // The detector receives every event, even while touchEnabled is off.
    gestureDetector.onTouchEvent(view, event);
    if (touchEnabled)
    {
      // Get the pointer ID
      final int action = event.getAction();
      final int actionCode = action & MotionEvent.ACTION_MASK;
      int pointerId;
      final int pointerIndex;
      switch (actionCode)
      {
        case MotionEvent.ACTION_DOWN:
          System.out.println("touch value" + event.getX());
          lastX = event.getX();
          lastY = event.getY();
          // Pointer index 0 is the only pointer at ACTION_DOWN. Its id is kept because indexes can
          // change as fingers come and go.
          activePointerId = event.getPointerId(0);
          break;
        case MotionEvent.ACTION_MOVE:
          // Find the index of the active pointer and fetch its position
          pointerIndex = event.findPointerIndex(activePointerId);

          // findPointerIndex returns -1 once the active id is cleared by up or cancel. Such moves
          // are ignored.
          if (pointerIndex != -1)
          {
            final float x = event.getX(pointerIndex);
            final float y = event.getY(pointerIndex);

            // A one-finger pan applies only while no two-finger gesture is running.
            if (!gestureDetector.isInProgress())
            {
              final float dx = x - lastX;
              final float dy = y - lastY;
              translateView(view, dx, dy);
            }
          }
          break;
        case MotionEvent.ACTION_UP:
          // With the id cleared, any later moves find no pointer and do not pan.
          activePointerId = MotionEvent.INVALID_POINTER_ID;
          break;
        case MotionEvent.ACTION_POINTER_UP:
          // The index of the lifted pointer is packed into the action bits. For example, 0x0106 is
          // ACTION_POINTER_UP for index 1.
          pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
          pointerId = event.getPointerId(pointerIndex);
          if (pointerId == activePointerId)
          {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastX = event.getX(newPointerIndex);
            lastY = event.getY(newPointerIndex);
            activePointerId = event.getPointerId(newPointerIndex);
          }
          break;
        case MotionEvent.ACTION_CANCEL:
          activePointerId = MotionEvent.INVALID_POINTER_ID;
          break;

      }
    }
    // Always consumes the event so that the rest of the stream keeps arriving.
    return true;
  }

}
