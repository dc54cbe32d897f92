/*
 * Opens a colour picker dialog over the text editor. The picker's result goes to a
 * TextColorListener bound to that same editor, which keeps the chosen colour.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorClickListener implements View.OnClickListener
{
    final Editor_Text text;

    TextColorClickListener(Editor_Text text)
    {
        this.text = text;
    }

    @Override
    public void onClick(View v)
    {
        // Starts from the colour chosen last; true turns on the alpha slider.
        new AmbilWarnaDialog(text, text.selectedColor, true, new TextColorListener(text)).show();
    }
}
