/*
 * Handles one sticker's events by updating the editor's sticker list, container view and current
 * selection.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

class StickerController implements StickerViewListener {

    final Editor_Main editor;
    private final StickerView sticker;

    StickerController(Editor_Main editor, StickerView sticker) {
        this.editor = editor;
        this.sticker = sticker;
    }

    @Override
    public void onRemove() {
        editor.stickerViews.remove(sticker);
        editor.photoContainer.removeView(sticker);
    }

    @Override
    public void onSelect(StickerView sticker) {
        // Needs a sticker to be selected already, since the old one leaves edit mode first.
        editor.selectedSticker.setInEdit(false);
        editor.selectedSticker = sticker;
        editor.selectedSticker.setInEdit(true);
    }

    @Override
    public void onBringToFront(StickerView sticker) {
        int index = editor.stickerViews.indexOf(sticker);
        if (index != (editor.stickerViews.size() - 1)) {
            // Moves the sticker to the end of the list, so index 0 of 3 becomes index 2.
            editor.stickerViews.add(editor.stickerViews.remove(index));
        }
    }
}
