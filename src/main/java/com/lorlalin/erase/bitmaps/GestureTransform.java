/*
 * A plain holder for one gesture step: the scale factor, rotation, translation, pivot and scale
 * limits, all public floats that callers set field by field after construction.
 */
package com.lorlalin.erase.bitmaps;

import android.view.View;

/**
 * One step of a two-finger gesture: the values a transform gesture listener fills from the detector
 * and its owner's limits, and that the owner's transform(View, ...) applies to the view.
 */
public class GestureTransform {

  /** The touch listener that the gesture belongs to. */
  final View.OnTouchListener owner;

  public float scale;
  public float rotation;
  public float translateX;
  public float translateY;
  public float pivotX;
  public float pivotY;
  public float minScale;
  public float maxScale;

  GestureTransform (View.OnTouchListener owner)
  {
    this.owner = owner;
  }
}
