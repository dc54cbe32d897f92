/*
 * Writes the edited string into the view it is given; that view must be a StickerTextView, or the
 * cast throws.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

import com.sticker.widget.StickerTextView;
import com.sticker.widget.TextEditListener;

class TextViewBinder implements TextEditListener
{
    final Editor_Text text;

    TextViewBinder(Editor_Text text)
    {
        this.text = text;
    }

    @Override
    public void onTextEdited(View view, String data)
    {
        ((StickerTextView) view).setText(data);
    }
}
