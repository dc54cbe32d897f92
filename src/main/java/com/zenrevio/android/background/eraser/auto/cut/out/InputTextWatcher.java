/*
 * Copies the edit field's text onto the editor's preview text on every change; the before and
 * after callbacks do nothing.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

class InputTextWatcher implements TextWatcher
{
    final Editor_Text text;
    private final EditText input;

    InputTextWatcher(Editor_Text text, EditText input)
    {
        this.text = text;
        this.input = input;
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Each change also sets the input type to the no-suggestions flag alone, makes the field's
        // background transparent and clears any composing text before the copy.
        input.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        input.setBackgroundColor(Color.TRANSPARENT);
        input.clearComposingText();
        text.previewText.setText(input.getText());
    }
}
