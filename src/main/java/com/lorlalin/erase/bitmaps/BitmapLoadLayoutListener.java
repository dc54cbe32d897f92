/*
 * Waits for the crop frame's layout pass, then records the frame's measured height and decodes
 * profile.png into the crop activity's sourceBitmap. The file is read from the directory named in
 * the cropfile intent extra when that extra is present. Otherwise it is read from the app-private
 * imageDir directory.
 */
package com.lorlalin.erase.bitmaps;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.ViewTreeObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

class BitmapLoadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Editor_FreeCrop cropActivity;

    BitmapLoadLayoutListener(Editor_FreeCrop editor_FreeCrop) {
        cropActivity = editor_FreeCrop;
    }

    @SuppressWarnings({"deprecation", "unused"})
    @Override
    public void onGlobalLayout() {
        // Below Jelly Bean nothing happens, and the listener stays registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The listener is removed first so the height is read and the bitmap decoded once, not
            // on every later layout pass.
            cropActivity.frameLayoutCrop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            cropActivity.frameHeight = cropActivity.frameLayoutCrop.getMeasuredHeight();
            if (cropActivity.getIntent().hasExtra("cropfile")) {
                try (FileInputStream in = new FileInputStream(new File(cropActivity.getIntent().getStringExtra("cropfile"),"profile.png"))) {
                    // decodeStream gives null when the file is not a decodable image. An
                    // IOException is printed and leaves sourceBitmap as it was.
                    cropActivity.sourceBitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String str = "bitmap height:===>"+ cropActivity.sourceBitmap.getHeight();
                String str1 = "bitmap width:===>"+ cropActivity.sourceBitmap.getWidth();
            } else {
                try (FileInputStream in = new FileInputStream(new File(new ContextWrapper(cropActivity.getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE),"profile.png"))) {
                    cropActivity.sourceBitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
