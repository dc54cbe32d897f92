/*
 * Routes StickerView's three notifications to an optional StickerOperationListener: removal
 * becomes onDeleteClick, selection becomes onEdit and bringing to front becomes onTop, and the
 * last two pass this view.
 */
package com.sticker.widget;

import android.content.Context;

import com.zenrevio.android.background.eraser.auto.cut.out.StickerView;

/**
 * An image sticker (setImageBitmap gives the bitmap it shows) with StickerView's drawing and
 * touch logic; it reports to a StickerOperationListener instead of a StickerViewListener.
 */
public class StickerItemView extends StickerView {

    /**
     * Null until setOperationListener is called; while it is null, all three notifications are
     * dropped.
     */
    private StickerOperationListener operationListener;

    public StickerItemView(Context context) {
        super(context);
    }

    public void setOperationListener(StickerOperationListener listener) {
        operationListener = listener;
    }

    @Override
    protected void notifyRemove() {
        if (operationListener != null) {
            operationListener.onDeleteClick();
        }
    }

    @Override
    protected void notifySelect() {
        if (operationListener != null) {
            operationListener.onEdit(this);
        }
    }

    @Override
    protected void notifyBringToFront() {
        if (operationListener != null) {
            operationListener.onTop(this);
        }
    }
}
