/*
 * Click handler bound to the text editor that does nothing on click and only keeps the editor
 * reference.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

class NoOpClickListener implements View.OnClickListener
{
    final Editor_Text text;

    NoOpClickListener(Editor_Text text)
    {
        this.text = text;
    }

    @Override
    public void onClick(View view)
    {

    }
}
