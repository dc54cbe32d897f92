/*
 * Takes the editor's selected sticker, if there is one, out of edit mode on a deselect event.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

class DeselectListener implements EditStateListener {

    final Editor_Main editor;
    DeselectListener(Editor_Main editor) {
        this.editor = editor;
    }

    public void onDeselect() {
        if(editor.selectedSticker!=null)
            editor.selectedSticker.setInEdit(false);
    }
}
