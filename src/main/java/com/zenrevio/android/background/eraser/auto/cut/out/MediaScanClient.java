/*
 * Media-scanner client whose work starts in its constructor. The constructor builds a
 * MediaScannerConnection with this object as callback and connects it. The system then calls
 * onMediaScannerConnected, which requests a scan of the stored path, and onScanCompleted ends the
 * connection.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Connects to the media scanner, asks it to scan the saved file, and disconnects once that scan
 * completes.
 */
final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    /**
     * Created and connected in the constructor; both callbacks use it afterwards.
     */
    private MediaScannerConnection scanner;
    /**
     * Absolute path taken once, when the object is built.
     */
    private String path;
    final Activity activity;

    public MediaScanClient(Activity activity, Context context, File file, String type) {
        this.activity = activity;
        path = file.getAbsolutePath();
        scanner = new MediaScannerConnection(context, this);
        scanner.connect();
    }

    public void onMediaScannerConnected() {
        // No MIME type: the scanner takes it from the file's extension.
        scanner.scanFile(path, null);
    }

    /**
     * The path parameter shadows the field; neither is read here.
     */
    public void onScanCompleted(String path, Uri uri) {
        // Closes the connection opened in the constructor.
        scanner.disconnect();
    }
}
