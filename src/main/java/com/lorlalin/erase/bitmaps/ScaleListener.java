/*
 * Pinch-zoom handler for a FreeCropView. Each scale event multiplies the view's scaleFactor by the
 * gesture step, clamps it to 0.05–5.0 (so 4 × 1.5 is stored as 5), and redraws.
 */
package com.lorlalin.erase.bitmaps;

import android.view.ScaleGestureDetector;

class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	 final FreeCropView view;

	    ScaleListener(FreeCropView view) {
	        this.view = view;
	    }

	    @Override
	    public boolean onScale(ScaleGestureDetector  detector) {
	    	view.scaleFactor *= detector.getScaleFactor();
	    	view.scaleFactor = Math.max(0.05f, Math.min(view.scaleFactor, 5.0f));

	        view.invalidate();
	        return true;
	    }

}
