/*
 * Takes the current sticker out of edit mode on any touch of the bound view. Returning false
 * leaves the event unconsumed, so the view's own touch handling still runs.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class TouchDeselectListener implements View.OnTouchListener {

    final Editor_Main_Sq editor;

    TouchDeselectListener(Editor_Main_Sq editor) {
        this.editor = editor;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        editor.deselectListener.onDeselect();
        return false;
    }
}
