/*
 * Colour picker listener for ColorClickListener's dialog. OK replaces the background image with a
 * plain colour and a blank base bitmap; Cancel changes nothing.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final ColorClickListener host;

    BackgroundColorListener(ColorClickListener host) {
        this.host = host;
    }

    /**
     * Cancelling leaves the background unchanged.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The chosen colour shows as the background; a blank bitmap the size of the default
        // background becomes the base the blur slider works from.
        Bitmap bitmap = BitmapFactory.decodeResource(host.editor.getResources(), BackgroundResources.portraitBackgrounds[1]);
        Bitmap blank = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // The image is cleared so that no picture covers the view's background colour.
        host.editor.backgroundImage.setImageBitmap(null);
        host.editor.backgroundImage.setBackgroundColor(color);
        host.editor.backgroundBitmap = blank;
        host.editor.blurLayout.setVisibility(View.GONE);
    }
}
