/*
 * PointF that can scale itself to unit length in place. angleBetween normalizes both arguments,
 * changing them, and returns B's angle minus A's in degrees.
 */
package com.lorlalin.erase.bitmaps;

import android.graphics.PointF;

public class Vector2D extends PointF {

	public static float angleBetween(Vector2D A, Vector2D B) 
	{
	    A.normalize();
	    B.normalize();
	    // The difference of two atan2 angles is not wrapped, so it ranges from -360 to 360;
	    // A=(1,0) and B=(0,1) give 90.
	    return (float) ((Math.atan2(B.y, B.x)-Math.atan2(A.y, A.x))*(180/Math.PI));
	}
	
    public void normalize() {
        float scalar = (float) Math.sqrt(x*x + y*y);
        x /= scalar;
        y /= scalar;
    }


}
