/*
 * Saves the text editor's work. It captures the sticker layout as a bitmap and gives it to
 * ShareBitmapTask with sharing off, so the task stores the bitmap and closes the editor. It then
 * marks a pending sticker on the main editor chosen by editorMode and records a boolean
 * preference.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

class SaveClickListener implements View.OnClickListener
{
    final Editor_Text text;

    SaveClickListener(Editor_Text text)
    {
        this.text = text;
    }

    @Override
    public void onClick(View view)
    {
        new ShareBitmapTask(text, Editor_Text.captureView(text.stickerLayout), false).execute(new Void[0]);

        // Flag the editor that opened this screen so it picks up the new bitmap.
        if (CutoutApplication.editorMode == 1)
        {
            Editor_Main_Sq.hasPendingSticker = true;
        }
        else if (CutoutApplication.editorMode == 2)
        {
            Editor_Main.pendingSticker = true;
        }
        else
        {
            Editor_Main_Sq.hasPendingSticker = true;
        }

        // apply queues the preference write without waiting for it to finish.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(text);
        SharedPreferences.Editor editPrefs = prefs.edit();
        editPrefs.putBoolean("com.tai.cutout.bubble_id.true", true);
        editPrefs.apply();
    }
}
