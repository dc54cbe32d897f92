package com.sticker.widget;

/**
 * Callbacks of a StickerItemView: its delete handle was tapped, it was touched (and so becomes the
 * sticker being edited), it came to the top of its container.
 */
public interface StickerOperationListener {

    void onDeleteClick();

    void onEdit(StickerItemView item);

    void onTop(StickerItemView item);
}
