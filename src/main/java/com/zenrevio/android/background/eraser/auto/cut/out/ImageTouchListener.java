/*
 * Touch listener that runs one extra step before PanZoomTouchListener's own gesture handling. On a
 * first-finger press it calls the editor's deselect callback, then passes every event, including
 * that press, to the superclass.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.lorlalin.erase.bitmaps.PanZoomTouchListener;

/**
 * Drags, pinch-zooms and turns the view it is set on (PanZoomTouchListener's gestures), and takes
 * the selected sticker out of edit mode when a finger goes down.
 */
class ImageTouchListener extends PanZoomTouchListener {

    /**
     * Callback that receives onDeselect on each first-finger press.
     */
    private final EditStateListener listener;

    ImageTouchListener(EditStateListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN, the first finger, deselects; moves and later pointers pass straight
        // through.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            listener.onDeselect();
        }
        return super.onTouch(view, event);
    }
}
