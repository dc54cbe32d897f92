/*
 * Click handler on the share screen that opens the developer store page when a network is
 * available, and shows a long toast if no activity can handle the link. With no network it shows a
 * short toast instead. Any other exception is caught and ignored.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class OpenStoreClick implements OnClickListener {
    final Editor_Share activity;

    OpenStoreClick(Editor_Share editorShare) {
        activity = editorShare;
    }

    @Override
    public void onClick(View v) {
        try {
            if (CutoutApplication.isNetworkAvailable(activity.getApplicationContext())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(CutoutApplication.developerStorePage));
                try {
                    activity.startActivity(intent);
                    // Both inner branches return, so the connection toast below is reached only
                    // when no network is reported.
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            Toast.makeText(activity.getApplicationContext(), "Please check your data connection...", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }
}
