/*
 * Implemented by the screen holding the stickers; the view reaches it through its notify methods.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

/**
 * Callbacks of a StickerView: its delete handle was tapped, it was touched, it came to the front.
 */
interface StickerViewListener {

    void onRemove();

    void onSelect(StickerView sticker);

    void onBringToFront(StickerView sticker);
}
