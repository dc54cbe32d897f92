/*
 * Handles taps on the font list. It loads the typeface for the tapped position, using the same
 * asset naming as FontAdapter, and applies it to the editor's preview text.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener
{
    final Editor_Text text;

    FontItemClickListener(Editor_Text text)
    {
        this.text = text;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View selectedView, int position, long id)
    {
        Typeface typeface;
        // These font assets use a lowercase file extension, the others an uppercase one.
        if (position == 0 || position == 1 || position == 3 || position == 4 || position == 5 || position == 6 || position == 7 || position == 9 || position == 10 || position == 11 || position == 12 || position == 14)
            typeface = Typeface.createFromAsset(text.getAssets(), "fonts_face/font_suit_" + position + ".ttf");
        else
            typeface = Typeface.createFromAsset(text.getAssets(), "fonts_face/font_suit_" + position + ".TTF");
        // Only the preview changes. For example, position 2 loads font_suit_2.TTF and position 3
        // loads font_suit_3.ttf.
        text.previewText.setTypeface(typeface);
    }
}
