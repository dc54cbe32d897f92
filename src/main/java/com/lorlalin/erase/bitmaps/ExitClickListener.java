/*
 * Confirms leaving the crop screen. It clears the confirmed-exit flag, the shared result uri and
 * the pending count, then finishes the activity with a fade transition.
 */
package com.lorlalin.erase.bitmaps;

import android.content.DialogInterface;

import com.zenrevio.android.background.eraser.auto.cut.out.R;

class ExitClickListener implements DialogInterface.OnClickListener {
    final Editor_FreeCrop cropActivity;

    ExitClickListener(Editor_FreeCrop editor_FreeCrop) {
        cropActivity = editor_FreeCrop;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        cropActivity.confirmedExit = false;
        CropState.resultUri = null;
        cropActivity.finish();
        cropActivity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        CropState.pendingCount = 0;
        // Both branches finish the activity. A backState of 2 is also reset to 0.
        if (CropState.backState == 2) {
            CropState.backState = 0;
            cropActivity.finish();
        } else {
            cropActivity.finish();
        }
    }
}
