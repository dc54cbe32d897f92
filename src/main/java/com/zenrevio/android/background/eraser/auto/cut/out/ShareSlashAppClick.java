/*
 * Share button on Editor_Slash that sends plain text through a system chooser titled Share.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ShareSlashAppClick implements OnClickListener {
    final Editor_Slash activity;

    ShareSlashAppClick(Editor_Slash editorSlash) {
        activity = editorSlash;
    }

    @Override
    public void onClick(View v) {
        // Shares the app's store link as plain text.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The link ends in getPackageName, so it follows the package that is running this code.
        share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, "Share"));
    }
}
