/*
 * Keeps the editor's sticker list, container and current sticker in step with one StickerView's
 * remove, select and bring-to-front callbacks.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

class EditorStickerOperationListener implements StickerViewListener {

    final Editor_Main_Sq editor;

    private final StickerView sticker;

    EditorStickerOperationListener(Editor_Main_Sq editor, StickerView stickerView) {
        this.editor = editor;
        sticker = stickerView;
    }

    @Override
    public void onRemove() {
        this.editor.stickers.remove(sticker);
        this.editor.stickerContainer.removeView(sticker);
    }

    @Override
    public void onSelect(StickerView selectedSticker) {
        // Needs a non-null currentSticker; the old sticker leaves edit mode before the new one
        // enters it.
        this.editor.currentSticker.setInEdit(false);
        this.editor.currentSticker = selectedSticker;
        this.editor.currentSticker.setInEdit(true);
    }

    @Override
    public void onBringToFront(StickerView sticker) {
        int currentIndex = this.editor.stickers.indexOf(sticker);
        if (currentIndex != this.editor.stickers.size() - 1) {
            // Moves the sticker to the end of the list, so the last element is the top one: in
            // [a,b,c], raising a gives [b,c,a]. Only the list order changes here.
            this.editor.stickers.add(this.editor.stickers.remove(currentIndex));
        }

    }
}
