/*
 * Turns each two-finger step into a GestureTransform and passes it to the owner's static
 * transform. onScaleBegin records the focus point and the span vector. Each onScale then takes
 * translation as the focus's offset from that point and rotation as the angle from that vector.
 * Scale, rotation and translation each fall back to a neutral 1 or 0 when the owner has that part
 * switched off.
 */
package com.lorlalin.erase.bitmaps;

import android.view.View;

/**
 * Turns the detector's values into a GestureTransform that is applied to the view, with the scale
 * clamped to the owner's limits.
 */
class EraseTransformGestureListener extends SimpleGestureListener {

  final ErasePanZoomTouchListener owner;

  EraseTransformGestureListener (ErasePanZoomTouchListener owner)
  {
    this.owner = owner;
  }

  private Vector2D previousSpanVector = new Vector2D();
  private float focusX, focusY;

  @Override
  public boolean onScaleBegin (View view, TwoFingerGestureDetector detector)
  {
    focusX = detector.getFocusX();
    focusY = detector.getFocusY();
    previousSpanVector.set(detector.getSpanVector());
    return true;
  }

  @Override
  public boolean onScale (View view, TwoFingerGestureDetector detector)
  {
    GestureTransform trans = new GestureTransform(owner);

    // Scale, rotation and translation are all measured from the gesture start. onScale returns
    // false, and the focus and span vector are stored only in onScaleBegin.
    trans.scale = owner.scaleEnabled ? detector.getScaleFactor() : 1f;
    trans.rotation = owner.rotationEnabled ? Vector2D.angleBetween(previousSpanVector, detector.getSpanVector()) : 0f;
    // Example: the focus began at (200, 300) and is now at (260, 280), so the step moves the view
    // by (60, -20).
    trans.translateX = owner.touchEnabled ? detector.getFocusX() - focusX : 0f;
    trans.translateY = owner.touchEnabled ? detector.getFocusY() - focusY : 0f;
    // The pivot is the focus captured when the gesture began.
    trans.pivotX = focusX;
    trans.pivotY = focusY;
    trans.minScale = owner.minScale;
    trans.maxScale = owner.maxScale;

    ErasePanZoomTouchListener.transform(view, trans);

    return false;
  }
}
