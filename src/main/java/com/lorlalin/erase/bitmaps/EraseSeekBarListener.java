/*
 * Feeds the seek bar's progress straight into the brush radius of the shared static erase canvas
 * on every change, whether or not the user made it. Touch start and stop are ignored.
 */
package com.lorlalin.erase.bitmaps;

import android.widget.SeekBar;

class EraseSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Editor_Erase editor;

    EraseSeekBarListener(Editor_Erase editor) {
        this.editor = editor;
    }

    @Override
	public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
		Editor_Erase.eraseCanvas.setBrushRadius(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
