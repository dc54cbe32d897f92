/*
 * Stores the chosen color as both the selected color and the shadow color, then redraws the
 * preview's shadow with the current radius and offsets; cancel does nothing.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener
{
    final Editor_Text text;

    ShadowColorListener(Editor_Text text)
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
        text.shadowColor = color;
        text.previewText.setShadowLayer(text.shadowRadius, text.shadowDx, text.shadowDy, text.shadowColor);
    }
}
