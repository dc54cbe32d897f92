package com.zenrevio.android.background.eraser.auto.cut.out;

/**
 * Receives the drawable id of a sticker picked in a sticker grid.
 */
interface StickerListener2 {

    void addSticker(int drawableId);
}
