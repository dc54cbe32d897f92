/*
 * Static fields shared as global state; Editor_FreeCrop reads inputBitmap and backState, and
 * writes resultCode and resultUri after an activity result.
 */
package com.lorlalin.erase.bitmaps;

import android.graphics.Bitmap;
import android.net.Uri;

public class CropState {
	public static int scaledHeight=0;
	public static Bitmap inputBitmap=null;
	public static Bitmap backupBitmap=null;
	public static int counter=0;
	public static int resultCode=0;
	public static Uri resultUri=null;
	public static int backState=0;
	public static int pendingCount=0;
	public static int state=0,freeState=0;
	public static boolean enabled=true,flagEnabled=true;
	 
	
}
