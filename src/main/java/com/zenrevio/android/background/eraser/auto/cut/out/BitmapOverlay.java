/*
 * Builds a new ARGB_8888 bitmap by drawing the picture at full size at the origin, then the filter
 * stretched over the same rectangle with bitmap filtering.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Lays a filter image over a picture.
 */
public class BitmapOverlay {

    /**
     * Returns a new bitmap of the picture's size: the picture with the filter drawn over it,
     * scaled to cover it. Neither input is changed.
     */
    public static Bitmap overlay(Context context, Bitmap picture, Bitmap filter) {
        Bitmap result = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(picture, 0, 0, paint);
        // A null source rectangle takes the whole filter. Width and height are scaled separately,
        // so a filter of another shape is distorted, not cropped.
        canvas.drawBitmap(filter, null, new Rect(0, 0, picture.getWidth(), picture.getHeight()), paint);
        return result;
    }
}
