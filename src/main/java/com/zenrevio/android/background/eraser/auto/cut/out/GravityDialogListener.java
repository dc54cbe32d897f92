/*
 * Opens a gravity dialog on click. Its three buttons set the preview text to right, center or left
 * alignment. Each button uses its own listener, and each listener reads the editor back through
 * this object.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.AlertDialog;
import android.view.View;

class GravityDialogListener implements View.OnClickListener
{
    final Editor_Text text;

    GravityDialogListener(Editor_Text text)
    {
        this.text = text;
    }

    @Override
    public void onClick(View v)
    {
        AlertDialog pOptionDiag = new AlertDialog.Builder(text).create();
        pOptionDiag.setTitle("Gravity Position");
        pOptionDiag.setButton(AlertDialog.BUTTON_POSITIVE, "RIGHT", new GravityRightListener(this));
        pOptionDiag.setButton(AlertDialog.BUTTON_NEGATIVE, "CENTER", new GravityCenterListener(this));
        pOptionDiag.setButton(AlertDialog.BUTTON_NEUTRAL, "LEFT", new GravityLeftListener(this));
        pOptionDiag.show();
    }
}
