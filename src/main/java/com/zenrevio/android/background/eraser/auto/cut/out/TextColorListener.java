/*
 * Stores the chosen color as the editor's selected color and sets it as the preview text color;
 * cancel does nothing.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener
{
    final Editor_Text text;

    TextColorListener(Editor_Text text)
    {
        this.text = text;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog)
    {

    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color)
    {
        text.selectedColor = color;
        text.previewText.setTextColor(color);
    }
}
