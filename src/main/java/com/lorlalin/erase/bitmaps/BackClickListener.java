/*
 * Handles the crop screen's back button by running the activity's back behaviour and then setting
 * a fade-in and fade-out transition.
 */
package com.lorlalin.erase.bitmaps;

import android.view.View;

import com.zenrevio.android.background.eraser.auto.cut.out.R;

class BackClickListener implements View.OnClickListener {
    final Editor_FreeCrop cropActivity;

    BackClickListener(Editor_FreeCrop editor_FreeCrop) {
        cropActivity = editor_FreeCrop;
    }

    @Override
    public void onClick(View v) {
        cropActivity.onBackPressed();
        // Called after onBackPressed so that it applies to the transition that call starts.
        cropActivity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }
}
