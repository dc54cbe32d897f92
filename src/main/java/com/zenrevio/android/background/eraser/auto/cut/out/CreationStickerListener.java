/*
 * Each StickerView gets its own instance holding that view. The callbacks reach the editor through
 * owner.host.owner.editor and update its stickerViews list, its photoContainer children and its
 * selectedSticker.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

/**
 * Sticker callbacks that keep editor.stickerViews in step with the views in the photo container.
 */
class CreationStickerListener implements StickerViewListener {
    final AddStickerDialogListener owner;

    /**
     * The sticker this instance was made for; onRemove always acts on it, while the other
     * callbacks use their argument.
     */
    private final StickerView sticker;

    CreationStickerListener(AddStickerDialogListener owner, StickerView sticker) {
        this.owner = owner;
        this.sticker = sticker;
    }

    @Override
    public void onRemove() {
        // Removing from both the list and the container keeps them matching.
        this.owner.host.owner.editor.stickerViews.remove(sticker);
        this.owner.host.owner.editor.photoContainer.removeView(sticker);
    }

    @Override
    public void onSelect(StickerView selectedSticker) {
        // The old selection leaves edit mode before the new one enters it; selectedSticker must
        // already be non-null here.
        this.owner.host.owner.editor.selectedSticker.setInEdit(false);
        this.owner.host.owner.editor.selectedSticker = selectedSticker;
        this.owner.host.owner.editor.selectedSticker.setInEdit(true);
    }

    @Override
    public void onBringToFront(StickerView sticker) {
        // Moves the sticker to the end of stickerViews only; the order of views in the container
        // is left as it is.
        int currentIndex = this.owner.host.owner.editor.stickerViews.indexOf(sticker);
        if (currentIndex != this.owner.host.owner.editor.stickerViews.size() - 1) {
            this.owner.host.owner.editor.stickerViews.add(this.owner.host.owner.editor.stickerViews.remove(currentIndex));
        }

    }
}
