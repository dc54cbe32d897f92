/*
 * Single-method callback that Editor_Main holds as deselectListener and CropClickListener calls.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

/**
 * Takes the selected sticker out of edit mode.
 */
interface EditStateListener {

    void onDeselect();
}
