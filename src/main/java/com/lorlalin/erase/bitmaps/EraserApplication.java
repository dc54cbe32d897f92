package com.lorlalin.erase.bitmaps;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

public class EraserApplication extends Application{
	
	/**
	 * Passes the bitmap to BlurHelper; values of r not above zero are replaced by 1.
	 */
	public static Bitmap blurBitmap(Context context, Bitmap bitmap, float r) {
		System.out.println("r=" + r);
		// For example, r of 0 or -3 blurs with radius 1, while 2.5 is passed through.
		return BlurHelper.blurBitmap(context, bitmap, r <= 0.0F ? 1.0F : r);
	}

}
