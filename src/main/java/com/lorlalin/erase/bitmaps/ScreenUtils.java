package com.lorlalin.erase.bitmaps;

import android.content.res.Resources;

/**
 * Simple helper class to find out screen related info
 */
public class ScreenUtils {

  /**
   * Returns the width in pixels from the system display metrics, which does not depend on any
   * activity.
   */
  public static int getScreenWidth() {
    return Resources.getSystem().getDisplayMetrics().widthPixels;
  }
}
