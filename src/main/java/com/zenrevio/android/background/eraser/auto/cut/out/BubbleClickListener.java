/*
 * Builds the bubble from Editor_Text's previewText and selectedColor and adds it, centred, to
 * stickerLayout. The current sticker and the current bubble then leave edit mode, and the new
 * bubble becomes Editor_Text.currentBubble in edit mode.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.sticker.widget.StickerTextView;

/**
 * Puts a text bubble showing the typed text (or a default) on stickerLayout and makes it the
 * bubble being edited; its edit dialog reports to a TextViewBinder.
 */
class BubbleClickListener implements View.OnClickListener
{
    final Editor_Text text;

    BubbleClickListener(Editor_Text text)
    {
        this.text = text;
    }

    @Override
    public void onClick(View view)
    {
        CharSequence typed = text.previewText.getText();
        StickerTextView bubble = new StickerTextView(text);
        // Empty typed text gives the text_bubble_default string, so a bubble is never empty.
        bubble.setText(typed.length() > 0 ? typed : text.getString(R.string.text_bubble_default));
        bubble.setTextColor(text.selectedColor);
        bubble.setTextEditListener(new TextViewBinder(text));
        text.stickerLayout.addView(bubble, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Both static current items leave edit mode first, so only the new bubble shows a frame.
        if (Editor_Text.currentSticker != null)
        {
            Editor_Text.currentSticker.setInEdit(false);
        }
        if (Editor_Text.currentBubble != null)
        {
            Editor_Text.currentBubble.setInEdit(false);
        }
        Editor_Text.currentBubble = bubble;
        Editor_Text.currentBubble.setInEdit(true);
    }
}
