/*
 * Dialog button handler that right-aligns the preview text, reaching the editor through the
 * gravity dialog listener that created it.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.DialogInterface;
import android.view.Gravity;

class GravityRightListener implements DialogInterface.OnClickListener
{
    final GravityDialogListener gravityDialog;

    GravityRightListener(GravityDialogListener gravityDialog)
    {
        this.gravityDialog = gravityDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        gravityDialog.text.previewText.setGravity(Gravity.RIGHT);
    }
}
