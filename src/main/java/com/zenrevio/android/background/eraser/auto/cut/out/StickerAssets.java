/*
 * Static table of eight sticker drawable ids.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

/**
 * The drawables offered in the sticker grid of both editors.
 */
class StickerAssets {

    /**
     * Array order sets grid position: index 0 is sticker_01.
     */
    static final int[] stickers = {R.drawable.sticker_01, R.drawable.sticker_02, R.drawable.sticker_03,
            R.drawable.sticker_04, R.drawable.sticker_05, R.drawable.sticker_06, R.drawable.sticker_07,
            R.drawable.sticker_08};
}
