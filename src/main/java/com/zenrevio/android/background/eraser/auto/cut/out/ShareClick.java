package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.File;

class ShareClick implements OnClickListener {
    final Editor_Share activity;

    ShareClick(Editor_Share editorShare) {
        activity = editorShare;
    }

    @Override
    public void onClick(View v) {
        try {
            // Any failure here, including building the URI, ends the click with no message.
            Uri uri = Editor_Share.getShareUri(activity.getApplicationContext(), new File(activity.filePath));
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            Intent chooserIntent = Intent.createChooser(share, "Share");
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(chooserIntent);
        } catch (Exception e) {
        }
    }
}
