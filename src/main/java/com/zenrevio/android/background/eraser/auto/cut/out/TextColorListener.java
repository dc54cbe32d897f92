package com.zenrevio.android.background.eraser.auto.cut.out;

import android.graphics.Color;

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
        // Formats the color as eight hex digits, e.g. 0xFF112233 becomes "#ff112233", which
        // parseColor reads back as ARGB.
        text.previewText.setTextColor(Color.parseColor(String.format("#%08x", color)));
    }
}
