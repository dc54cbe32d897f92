/*
 * Takes both the current sticker and the current bubble of the text editor out of edit mode when
 * clicked, skipping either one that is null.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

class ClearEditClickListener implements View.OnClickListener
{
    final Editor_Text text;

    ClearEditClickListener(Editor_Text text)
    {
        this.text = text;
    }

    @Override
    public void onClick(View view)
    {
        // These fields are static, so the click changes the shared selection, not state held by
        // the stored editor.
        if (Editor_Text.currentSticker != null)
        {
            Editor_Text.currentSticker.setInEdit(false);
        }

        if (Editor_Text.currentBubble != null)
        {
            Editor_Text.currentBubble.setInEdit(false);
        }
    }
}
