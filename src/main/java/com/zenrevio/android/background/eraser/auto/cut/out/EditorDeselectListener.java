/*
 * Takes the editor's current sticker out of edit mode when deselection is requested, and does
 * nothing when no sticker is current.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

class EditorDeselectListener implements EditStateListener {

    final Editor_Main_Sq editor;

    EditorDeselectListener(Editor_Main_Sq editor) {
        this.editor = editor;
    }

    @Override
    public void onDeselect() {
        if (editor.currentSticker != null) {
            editor.currentSticker.setInEdit(false);
        }
    }
}
