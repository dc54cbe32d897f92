/*
 * Handles a tap in the portrait background grid: it shows the chosen background, keeps it as
 * backgroundBitmap for later blurring, hides the blur panel and closes the dialog.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

class BackgroundItemClickListener implements AdapterView.OnItemClickListener {

    final Editor_Main editor;
    BackgroundItemClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    /**
     * position indexes BackgroundResources.portraitBackgrounds directly, so the adapter must list the same
     * items in the same order.
     */
    public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {

        // Example: position 2 shows R.drawable.bg_portrait_03; a position of 18 or more throws
        // ArrayIndexOutOfBoundsException.
        editor.backgroundImage.setImageResource(BackgroundResources.portraitBackgrounds[position]);
        // A separate Bitmap is decoded from the same resource and kept alongside the image the
        // view shows.
        editor.backgroundBitmap = BitmapFactory.decodeResource(editor.getResources(),BackgroundResources.portraitBackgrounds[position]);
        editor.blurLayout.setVisibility(View.GONE);

        // The dialog is dismissed only if it is still showing.
        if(editor.backgroundDialog.isShowing())editor.backgroundDialog.dismiss();
    }
}
