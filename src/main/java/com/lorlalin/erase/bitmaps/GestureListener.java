/*
 * Callbacks for the start, each step and the end of a two-finger gesture on a view.
 */
package com.lorlalin.erase.bitmaps;

import android.view.View;

public interface GestureListener {

  public boolean onScaleBegin (View view, TwoFingerGestureDetector detector);

  public boolean onScale (View view, TwoFingerGestureDetector detector);

  public void onScaleEnd (View view, TwoFingerGestureDetector detector);
}
