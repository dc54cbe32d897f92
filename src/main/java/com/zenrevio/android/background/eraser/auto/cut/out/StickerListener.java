/*
 * Handles a sticker's remove, select and bring-to-front events by updating the editor reached
 * through CreateStickerClick and its owner chain.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

class StickerListener implements StickerViewListener {
    private final StickerView sticker;
    final CreateStickerClick owner;

    StickerListener(CreateStickerClick creationSticker, StickerView imageSticker) {
        owner = creationSticker;
        sticker = imageSticker;
    }

    @Override
    public void onRemove() {
        this.owner.owner.adapter.editor.stickers.remove(this.sticker);
        this.owner.owner.adapter.editor.stickerContainer.removeView(this.sticker);
    }

    @Override
    public void onSelect(StickerView imageSticker) {
        // Expects currentSticker to be non-null. The old sticker leaves edit mode before the new
        // one enters it.
        this.owner.owner.adapter.editor.currentSticker.setInEdit(false);
        this.owner.owner.adapter.editor.currentSticker = imageSticker;
        this.owner.owner.adapter.editor.currentSticker.setInEdit(true);
    }

    @Override
    public void onBringToFront(StickerView imageSticker) {
        int currentIndex = this.owner.owner.adapter.editor.stickers.indexOf(imageSticker);
        // Example: for the list [a, b, c], bringing a to the front finds index 0, which is not 2,
        // so a moves to the end and the list becomes [b, c, a]. Only the list order changes here.
        if (currentIndex != this.owner.owner.adapter.editor.stickers.size() - 1) {
            // Move the sticker to the end of the list
            this.owner.owner.adapter.editor.stickers.add(this.owner.owner.adapter.editor.stickers.remove(currentIndex));
        }
    }
}
