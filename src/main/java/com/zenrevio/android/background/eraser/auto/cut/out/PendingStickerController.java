/*
 * StickerViewListener for Editor_Main, built once per sticker. It works on editor.stickerViews,
 * editor.photoContainer and editor.selectedSticker, which every sticker's listener shares, so a
 * change made through one listener is seen by all of them.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

/**
 * Holds one sticker for removal; select and bring-to-front act on the sticker passed in.
 */
class PendingStickerController implements StickerViewListener {

    final Editor_Main editor;
    /**
     * The sticker that onRemove deletes.
     */
    private final StickerView sticker;


    PendingStickerController(Editor_Main editor, StickerView sticker) {
        this.editor = editor;
        this.sticker = sticker;
    }

    @Override
    public void onRemove() {
        // Removes the sticker from both the list and the container so they stay in step.
        editor.stickerViews.remove(sticker);
        editor.photoContainer.removeView(sticker);
    }

    /**
     * selectedSticker must be non-null before the first call, or its first line throws; selecting
     * the sticker that is already selected turns edit mode off and then on again.
     */
    @Override
    public void onSelect(StickerView sticker) {
        // The old selection leaves edit mode before the new one enters it, so one sticker is
        // edited at a time.
        editor.selectedSticker.setInEdit(false);
        editor.selectedSticker = sticker;
        editor.selectedSticker.setInEdit(true);
    }

    @Override
    public void onBringToFront(StickerView sticker) {
        // Moves the sticker to the end of the list, e.g. [a,b,c] with b gives [a,c,b]. Only the
        // list order changes here.
        int index = editor.stickerViews.indexOf(sticker);
        // Example: for [a,b,c] and c, index 2 equals size-1, so nothing moves. A sticker missing
        // from a non-empty list gives index -1, and remove(-1) then throws.
        if (index != (editor.stickerViews.size() - 1)) {
            editor.stickerViews.add(editor.stickerViews.remove(index));
        }
    }
}
