/*
 * Dialog handler that passes the bitmap shown in the given ImageView and the activity's selected
 * Uri to Editor_FreeCrop through static CropState fields. It then starts that screen and clears
 * the activity's cropDialog. Both fields are set before startActivity, so the new screen finds
 * them.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.lorlalin.erase.bitmaps.CropState;
import com.lorlalin.erase.bitmaps.Editor_FreeCrop;

class OpenFreeCropClick implements DialogInterface.OnClickListener {
    final Editor_Slash activity;
    private final ImageView imageView;

    OpenFreeCropClick(Editor_Slash editorSlash, ImageView imageView) {
        activity = editorSlash;
        this.imageView = imageView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.imageView.invalidate();
        // The cast requires the view to hold a BitmapDrawable; any other drawable type throws
        // ClassCastException.
        this.activity.cropDrawable = (BitmapDrawable) this.imageView.getDrawable();
        CropState.inputBitmap = this.activity.cropDrawable.getBitmap();
        Intent intent = new Intent(this.activity, Editor_FreeCrop.class);
        CropState.resultUri = this.activity.selectedUri;
        this.activity.startActivity(intent);
        this.activity.cropDialog = null;
    }
}
