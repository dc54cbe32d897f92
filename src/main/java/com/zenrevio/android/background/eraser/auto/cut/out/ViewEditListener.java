package com.zenrevio.android.background.eraser.auto.cut.out;

import com.sticker.widget.StickerItemView;
import com.sticker.widget.StickerOperationListener;

class ViewEditListener implements StickerOperationListener
{
    private final StickerItemView view;
    final Editor_Text text;

    ViewEditListener(Editor_Text text, StickerItemView view)
    {
        this.text = text;
        this.view = view;
    }

    @Override
    public void onDeleteClick()
    {
        // Removed from both the list and the layout so the two stay in step.
        text.stickerViews.remove(view);
        text.stickerLayout.removeView(view);
    }

    @Override
    public void onEdit(StickerItemView item)
    {
        if (Editor_Text.currentBubble != null)
        {
            Editor_Text.currentBubble.setInEdit(false);
        }

        // currentSticker is dereferenced without a null check, so it must be set before any edit
        // callback.
        Editor_Text.currentSticker.setInEdit(false);
        Editor_Text.currentSticker = item;
        Editor_Text.currentSticker.setInEdit(true);
    }

    // Moves the touched sticker to the end of the list so it is drawn on top.
    @Override
    public void onTop(StickerItemView item)
    {
        int position = text.stickerViews.indexOf(item);
        if (position != text.stickerViews.size() - 1)
        {
            // The item must be in stickerViews, since indexOf gives -1 otherwise and remove
            // throws; add without an index appends after the removal.
            text.stickerViews.add(text.stickerViews.remove(position));
        }
    }
}
