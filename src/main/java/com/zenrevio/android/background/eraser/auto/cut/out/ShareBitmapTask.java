/*
 * Stores a captured bitmap in CutoutApplication.sharedBitmap. When sharing is asked for, it also
 * writes the bitmap as a PNG to the external cache and opens a share chooser for that file;
 * otherwise the editor is closed. The constructor shows the editor's progress dialog and the
 * result step dismisses it. The untyped doInBackground and onPostExecute methods forward to
 * storeBitmap and onResult.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareBitmapTask extends AsyncTask
{
    final Editor_Text editor;
    Bitmap bitmap;
    /**
     * Decides whether a file is written and whether the result step shares that file or finishes
     * the editor.
     */
    private boolean share;

    public ShareBitmapTask(Editor_Text editor, Bitmap bitmap, boolean share)
    {
        this.editor = editor;
        this.bitmap = bitmap;
        this.share = share;
        // The dialog appears as soon as the task is constructed, before execute is called.
        editor.progressDialog = new ProgressDialog(editor);
        editor.progressDialog.setMessage("Loading..");
        editor.progressDialog.show();
    }

    protected Void storeBitmap(Void... param)
    {
        // Stores the bitmap in a static field for other screens. To share, it is also written as a
        // PNG named by the current time to the external cache folder, and savedPath points at it.
        CutoutApplication.sharedBitmap = bitmap;
        if (share)
        {
            File file = new File(editor.getExternalCacheDir(), System.currentTimeMillis() + ".png");
            try
            {
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                // savedPath is set only after the file has been written and closed; after an
                // IOException it keeps its earlier value.
                editor.savedPath = file.getPath();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }

    // Shares the saved file when requested and a path exists, otherwise closes the editor.
    protected void onResult(Void result)
    {
        super.onPostExecute(result);
        editor.progressDialog.dismiss();

        // With share false the editor always finishes; with share true it finishes only when
        // savedPath is empty.
        if (!editor.savedPath.equals("") && share)
        {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/*");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Here is the share content body");

            Uri screenshotUri = Uri.fromFile(new File(editor.savedPath));
            sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            editor.startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
        else
        {
            editor.finish();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return storeBitmap((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onResult((Void) result);
    }
}
