/*
 * Listener for Editor_Main_Sq's blur slider. Low values put backgroundBitmap back directly, and
 * higher values start a BlurTask built with this listener.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.widget.SeekBar;

class SquareBlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final Editor_Main_Sq editor;

    SquareBlurSeekBarListener(Editor_Main_Sq editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Very low values show the unblurred background
        if (progress == 0 || progress == 1 || progress == 2 || progress == 3) {
            editor.mainImage.setImageBitmap(editor.backgroundBitmap);
        } else {
            // Each value above 3 queues a new BlurTask; execute runs them one after another, and
            // each reads the slider when it starts, not when queued.
            new BlurTask(this).execute(new String[0]);
        }
    }

    /**
     * Touch start and end need no work; everything follows value changes.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
