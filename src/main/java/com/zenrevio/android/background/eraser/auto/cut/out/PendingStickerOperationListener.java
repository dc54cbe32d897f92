/*
 * StickerViewListener for Editor_Main_Sq, built once per sticker. It changes the editor's shared
 * stickers list, stickerContainer and currentSticker. onRemove acts on the sticker given at
 * construction; the other two callbacks act on their argument.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

/**
 * Second set of sticker callbacks over editor.stickers and stickerContainer, used per sticker.
 */
class PendingStickerOperationListener implements StickerViewListener {
    /**
     * The sticker that onRemove deletes.
     */
    private final StickerView sticker;

    final Editor_Main_Sq editor;

    PendingStickerOperationListener(Editor_Main_Sq editor, StickerView sticker) {
        this.editor = editor;
        this.sticker = sticker;
    }

    @Override
    public void onRemove() {
        // List.remove by object drops the first equal entry, and removeView keeps the container in
        // step with the list.
        this.editor.stickers.remove(this.sticker);
        this.editor.stickerContainer.removeView(this.sticker);
    }

    @Override
    public void onSelect(StickerView selectedSticker) {
        // editor.currentSticker must already be set, or this call throws.
        editor.currentSticker.setInEdit(false);
        editor.currentSticker = selectedSticker;
        // When the same sticker is selected again, edit mode goes off and then back on.
        editor.currentSticker.setInEdit(true);
    }

    @Override
    public void onBringToFront(StickerView sticker) {
        // A sticker already last is left alone; otherwise it is moved to the end of the list only.
        int currentIndex = editor.stickers.indexOf(sticker);
        // Example: for [a,b,c] and a, index 0 is not 2, so a is removed and appended, giving
        // [b,c,a].
        if (currentIndex != editor.stickers.size() - 1) {
            editor.stickers.add(editor.stickers.remove(currentIndex));
        }

    }
}
