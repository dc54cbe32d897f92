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
    public void onClick(View arg0) {
        try {
            // Offline devices get only the connection toast.
            if (CutoutApplication.isNetworkAvailable(activity.getApplicationContext())) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(CutoutApplication.developerStorePage));
                try {
                    activity.startActivity(intent);
                    // Each return stops the connection toast from also showing when the device is
                    // online.
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "You don't have Google Play installed OR Internet connection", 1).show();
                    return;
                }
            }
            Toast.makeText(activity.getApplicationContext(), "Please check your data connection...", 0).show();
        } catch (Exception e2) {
        }
    }
}
