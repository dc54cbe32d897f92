/*
 * Loads a bitmap from a content Uri, and scales bitmaps to fit inside a box while keeping their
 * proportions.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

public class BitmapResizer {

    /**
     * Decodes the image at uri, or returns null when it can't be opened or decoded.
     */
    public static Bitmap loadBitmap(Uri uri, Context context) {
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            try {
                // Any failure ends in the catch and gives null, including a null stream or an
                // exception while closing.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Scales the bitmap by the smaller of the two ratios, so that it fits inside width x height
     * with its own proportions.
     */
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        // Example: 2000 x 1000 into 1080 x 1080 gives min(0.54, 1.08) = 0.54, so 1080 x 540. A
        // smaller bitmap is scaled up the same way.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
