/*
 * Click handler bound to one grid cell, holding the drawable id the cell showed when it was bound.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

/**
 * A tapped cell of the sticker grid: the sticker goes to the adapter's listener.
 */
class StickerCellClickListener implements View.OnClickListener {

    final StickerAdapter adapter;
    private final int drawableId;

    StickerCellClickListener(StickerAdapter adapter, int drawableId) {
        this.adapter = adapter;
        this.drawableId = drawableId;
    }

    @Override
    public void onClick(View v) {
        // Reaches the listener through the adapter each time the cell is clicked.
        adapter.listener.addSticker(drawableId);
    }
}
