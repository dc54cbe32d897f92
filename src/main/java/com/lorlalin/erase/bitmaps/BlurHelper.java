/*
 * Blurs a bitmap with the RenderScript intrinsic blur. The input is first shrunk to 40% per side,
 * then blurred into a copy of that scaled bitmap. All RenderScript objects are destroyed before
 * the smaller result is returned.
 */
package com.lorlalin.erase.bitmaps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurHelper {
    @SuppressLint("NewApi") public static Bitmap blurBitmap(Context context,Bitmap bitmap, float radius) {
    	
    	// The returned bitmap keeps this reduced size, so 1000x500 comes back as 400x200.
    	int width = Math.round(bitmap.getWidth() * 0.4f);
    	int height = Math.round(bitmap.getHeight() * 0.4f);

    	Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
    	Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
    	RenderScript rs = RenderScript.create(context);
    	ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
    	Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
    	Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
    	// The intrinsic only accepts radii above 0 and up to 25.
    	theIntrinsic.setRadius(radius);
    	theIntrinsic.setInput(tmpIn);
    	theIntrinsic.forEach(tmpOut);
    	// Copies the blurred allocation back into the bitmap it was created from.
    	tmpOut.copyTo(outputBitmap);
    	tmpIn.destroy();
    	tmpOut.destroy();
    	theIntrinsic.destroy();
    	rs.destroy();
    	return outputBitmap;
    }

}
