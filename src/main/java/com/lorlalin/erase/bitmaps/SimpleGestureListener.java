/*
 * Default GestureListener: begin returns true so the gesture proceeds, and each scale step returns
 * false so the detector keeps its earlier reference event. End does nothing, and subclasses
 * override only what they need.
 */
package com.lorlalin.erase.bitmaps;

import android.view.View;

/**
 * Base class for default gesture listeners.
 */
public class SimpleGestureListener implements GestureListener {

  @Override
  public boolean onScaleBegin (View view, TwoFingerGestureDetector detector)
  {
    return true;
  }

  @Override
  public boolean onScale (View view, TwoFingerGestureDetector detector)
  {
    return false;
  }

  @Override
  public void onScaleEnd (View view, TwoFingerGestureDetector detector)
  {
  }
}
