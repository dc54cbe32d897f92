/*
 * No-button handler of the submit prompt. It does nothing, so the dialog closes and nothing is
 * saved.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.DialogInterface;

class SubmitNoListener implements DialogInterface.OnClickListener {

    final SubmitConfirmClickListener host;

    SubmitNoListener(SubmitConfirmClickListener host) {

        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
