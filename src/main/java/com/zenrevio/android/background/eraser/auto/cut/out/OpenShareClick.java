/*
 * Per-item click handler that is built with one creation's file path and hands it on when clicked.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens one saved creation in Editor_Share, as the filter screen's save does.
 */
class OpenShareClick implements View.OnClickListener {
    final Editor_Creation activity;
    final String path;

    OpenShareClick(Editor_Creation activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent().setClass(activity, Editor_Share.class);
        // Uri.parse on a plain file path gives a Uri with no scheme that carries the path string
        // as it is.
        intent.setData(Uri.parse(path));
        activity.startActivity(intent);
    }
}
