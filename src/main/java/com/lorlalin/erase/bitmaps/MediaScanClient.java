/*
 * Asks the system media scanner to index one file. The constructor connects, the connected
 * callback scans the file's absolute path, and the completion callback disconnects.
 */
package com.lorlalin.erase.bitmaps;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient
{
  private MediaScannerConnection scanner;
  private String                 path;
  private String                 mimeType;
  final Editor_Erase editor;

  public MediaScanClient(Editor_Erase editor, Context context, File file, String aTyp)
  {
	  this.editor = editor;
      // The path is stored before connect because onMediaScannerConnected reads it once the
      // connection is up.
      path         = file.getAbsolutePath();
      scanner = new MediaScannerConnection(context,this);
      scanner.connect();
  }

  public void onMediaScannerConnected()
  {
    scanner.scanFile(path, mimeType);
  }

  public void onScanCompleted(String path, Uri uri)
  {
    scanner.disconnect();
  }
}
