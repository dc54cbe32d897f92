/*
 * Click handler that mirrors the bitmap in a given ImageView top to bottom through
 * Editor_Slash.flipVertical and puts the result back in the same view. Before flipping, it records
 * the current drawable in cropDrawable and its bitmap in the static croppedBitmap. Those two
 * therefore hold the image as it was before the latest click.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

class FlipVerticalClick implements OnClickListener {
    final Editor_Slash activity;
    /**
     * The view read from and written to; the clicked view passed to onClick is not used.
     */
    private final ImageView imageView;

    FlipVerticalClick(Editor_Slash editorSlash, ImageView imageView) {
        activity = editorSlash;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // The view must hold a BitmapDrawable, otherwise the cast throws.
        this.activity.cropDrawable = (BitmapDrawable) this.imageView.getDrawable();
        Editor_Slash.croppedBitmap = this.activity.cropDrawable.getBitmap();
        // Each click starts from what the view currently shows, so repeated flips build on each
        // other.
        BitmapDrawable drawable = new BitmapDrawable(this.activity.getResources(), this.activity.flipVertical(Editor_Slash.croppedBitmap));
        // A new BitmapDrawable built with the activity's resources replaces the old one, which
        // cropDrawable still refers to.
        this.imageView.setImageDrawable(drawable);
    }
}
