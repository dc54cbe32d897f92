/*
 * Handles the share button. It takes the current sticker and bubble out of edit mode, then
 * captures the sticker layout and starts ShareBitmapTask with sharing on.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

class ShareClickListener implements View.OnClickListener
{
    final Editor_Text text;

    ShareClickListener(Editor_Text text)
    {
        this.text = text;
    }

    @Override
    public void onClick(View view)
    {
        if (Editor_Text.currentSticker != null)
        {
            Editor_Text.currentSticker.setInEdit(false);
        }

        if (Editor_Text.currentBubble != null)
        {
            Editor_Text.currentBubble.setInEdit(false);
        }

        // The capture runs on the main thread before the task starts.
        new ShareBitmapTask(text, Editor_Text.captureView(text.stickerLayout), true).execute(new Void[0]);
    }
}
