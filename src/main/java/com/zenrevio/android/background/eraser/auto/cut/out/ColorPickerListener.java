package com.zenrevio.android.background.eraser.auto.cut.out;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final ColorPickerClickListener host;

    ColorPickerListener(ColorPickerClickListener host) {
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
        // The decoded drawable only supplies a size: a blank ARGB_8888 bitmap that size becomes
        // backgroundBitmap, while the chosen color shows as mainImage's background.
        Bitmap bitmap = BitmapFactory.decodeResource(host.editor.getResources(), R.drawable.bg_big_01);
        Bitmap blank = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        host.editor.mainImage.setImageBitmap(null);
        host.editor.mainImage.setBackgroundColor(color);
        host.editor.backgroundBitmap = blank;
        host.editor.blurLayout.setVisibility(View.GONE);
    }
}
