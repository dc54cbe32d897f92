/*
 * Video lifecycle callback for Editor_Share that only forwards the end-of-video event to the base
 * class.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks;

class VideoLifecycleCallback extends VideoLifecycleCallbacks {
    final Editor_Share activity;

    VideoLifecycleCallback(Editor_Share editorShare) {
        activity = editorShare;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
