/*
 * Both decoders first read only the image bounds, pick a power-of-two inSampleSize from them, then
 * decode for real with that sample size. loadBitmap caps the longest side at maxSize and finishes
 * with an exact scale. loadAsset only subsamples, so its result can be nearly twice the target on
 * each side.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images at a bounded size.
 */
public class BitmapLoader {

    /**
     * Decodes the image file at path so that neither side is larger than maxSize: it is first
     * subsampled by a power of two, then scaled down the rest of the way (filter as in
     * Bitmap.createScaledBitmap). Returns null when the file cannot be decoded.
     */
    public static Bitmap loadBitmap(String path, int maxSize, boolean filter) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Example: 3000 x 2000 with maxSize 1000. 3000/2 = 1500 gives a sample size of 2; 3000/4 =
        // 750 stops the loop, so about 1500 x 1000 is decoded.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= maxSize) {
            return bitmap;
        }
        // Continuing: a scale of 1000/1500 gives 1000 x 667, and Math.max keeps each side at least
        // 1 pixel.
        float scale = (float) maxSize / longest;
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }

    /**
     * Decodes the asset at assetPath at about size[0] x size[1]: subsampled by a power of two as
     * long as both sides stay at least that large. Returns null when the asset cannot be read.
     */
    public static Bitmap loadAsset(Context context, int[] size, String assetPath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getAssets().open(assetPath);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sampleSize = 1;
            // Both sides must still cover the target after halving. Example: 1280 x 960 with size
            // 300 x 300 stops at 2, since 960/4 = 240 is below 300, giving 640 x 480.
            while (options.outWidth / (sampleSize * 2) >= size[0] && options.outHeight / (sampleSize * 2) >= size[1]) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            in = context.getAssets().open(assetPath);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
