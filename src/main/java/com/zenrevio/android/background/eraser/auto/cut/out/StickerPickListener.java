/*
 * Callback from a sticker grid; the implementer places the chosen sticker.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

/**
 * Receives the drawable id of a sticker picked in a sticker grid.
 */
interface StickerPickListener {

    void addSticker(int drawableId);
}
