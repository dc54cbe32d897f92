/*
 * Click handler bound to the text editor that ignores every click and only keeps the editor
 * reference.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

class EmptyClickListener implements View.OnClickListener
{
    final Editor_Text text;

    EmptyClickListener(Editor_Text text)
    {
        this.text = text;
    }

    @Override
    public void onClick(View view)
    {

    }
}
