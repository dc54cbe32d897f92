/*
 * Touch listener on Editor_Main's background that deselects any sticker on every touch event, not
 * only on taps.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class BackgroundTouchListener implements View.OnTouchListener {

    final Editor_Main editor;

    BackgroundTouchListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // Touching the background takes the selected sticker out of edit mode.
        editor.deselectListener.onDeselect();
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
