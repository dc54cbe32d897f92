/*
 * Makes the tapped erased image a new sticker when the USE button is pressed. It decodes the file
 * at editor.savedFilePath into a StickerView and adds that view, full-size and centered, to
 * photoContainer. It then records the view in stickerViews, makes it the selected sticker and
 * closes both this prompt and the creations dialog.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.FrameLayout;

class AddStickerDialogListener implements DialogInterface.OnClickListener {

    final CreationClickListener host;

    AddStickerDialogListener(CreationClickListener host) {
        this.host = host;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {

        StickerView mCurrentView = new StickerView(host.owner.editor);
        mCurrentView.setImageBitmap(BitmapLoader.loadBitmap(host.owner.editor.savedFilePath, 720, false));
        // The callback gets this listener and the new view, so sticker events can reach the editor
        // through host.
        mCurrentView.setOperationListener(new CreationStickerListener(this, mCurrentView));
        // These params are the ones addView applies, replacing the 200x200 params set just below.
        FrameLayout.LayoutParams mCurrentViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mCurrentView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        host.owner.editor.photoContainer.addView(mCurrentView, mCurrentViewParams);
        host.owner.editor.stickerViews.add(mCurrentView);
        host.owner.editor.setSelectedSticker(mCurrentView);
        dialog.cancel();
        host.owner.editor.creationDialog.cancel();
    }
}
