/*
 * Listener for the background blur slider: low values restore the unblurred backgroundBitmap at
 * once, and higher values start a BackgroundBlurTask.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.widget.SeekBar;

class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final Editor_Main editor;

    BlurSeekBarListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // 0 to 3 show the unblurred background; from 4 up a task blurs it.
        if (progress <= 3) {
            editor.backgroundImage.setImageBitmap(editor.backgroundBitmap);
        } else {
            // A new task starts for every change, whether it comes from the user or from
            // setProgress.
            new BackgroundBlurTask(this).execute();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
