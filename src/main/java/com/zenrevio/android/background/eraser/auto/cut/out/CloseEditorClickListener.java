/*
 * Click handler that hides the text panel of Editor_Text through showEditor; it leaves the text,
 * styles and stickers as they are.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

class CloseEditorClickListener implements View.OnClickListener
{
    final Editor_Text text;

    CloseEditorClickListener(Editor_Text text)
    {
        this.text = text;
    }

    @Override
    public void onClick(View v)
    {
        // Calls showEditor with false on every click.
        text.showEditor(false);
    }
}
