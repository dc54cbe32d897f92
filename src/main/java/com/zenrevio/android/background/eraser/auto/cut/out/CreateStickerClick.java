/*
 * Dialog handler that turns the image at the editor's lastPath into a new StickerView, attaches a
 * StickerListener to it, adds it to the editor's container and sticker list, and makes it current.
 * Both this dialog and the editor's creationDialog are then cancelled.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.FrameLayout.LayoutParams;

class CreateStickerClick implements DialogInterface.OnClickListener {
    final SquareCreationClickListener owner;

    CreateStickerClick(SquareCreationClickListener creationClickListener) {
        owner = creationClickListener;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        StickerView imageSticker = new StickerView(owner.adapter.editor);
        imageSticker.setImageBitmap(BitmapLoader.loadBitmap(owner.adapter.editor.lastPath, 720, false));
        imageSticker.setOperationListener(new StickerListener(this, imageSticker));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        imageSticker.setLayoutParams(new LayoutParams(200, 200, Gravity.CENTER));
        owner.adapter.editor.stickerContainer.addView(imageSticker, layoutParams);
        // The list and the container both receive the sticker, so StickerListener.onRemove can
        // take it out of both.
        owner.adapter.editor.stickers.add(imageSticker);
        owner.adapter.editor.setCurrentSticker(imageSticker);
        dialog.cancel();
        owner.adapter.editor.creationDialog.cancel();
    }
}
