/*
 * Receives the edited view together with its newly entered text.
 */
package com.sticker.widget;

import android.view.View;

/**
 * Told the new text when the text of a StickerTextView has been edited.
 */
public interface TextEditListener {

    void onTextEdited(View view, String text);
}
