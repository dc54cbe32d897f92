/*
 * Saves the erase canvas in the background behind a progress dialog that cannot be cancelled.
 * Afterwards, unless an action is pending, it has the media scanner index the saved file and
 * offers a choice between the square and portrait editors. The progress dialog is created and
 * shown in the constructor, so a SaveTask has to be built on the UI thread. The saved bitmap also
 * becomes the shared CropState input.
 */
package com.lorlalin.erase.bitmaps;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zenrevio.android.background.eraser.auto.cut.out.CutoutApplication;

import java.io.File;

public class SaveTask extends AsyncTask<Void, Void, Void> {
    final Editor_Erase editor;

    public SaveTask(Editor_Erase aActivity) {
        editor = aActivity;
        editor.progressDialog = new ProgressDialog(editor);
        editor.progressDialog.setMessage("Saving...");
        editor.progressDialog.setIndeterminate(false);
        editor.progressDialog.setCancelable(false);
        editor.progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        try {
            if (!true) {
                throw new InterruptedException();
            }
            CropState.pendingCount = 0;
            CropState.state = 1;
            Bitmap _input = Editor_Erase.eraseCanvas.getBitmap();
            // The new bitmap covers the canvas's whole area, from 0,0 to its full width and
            // height.
            CropState.inputBitmap = Bitmap.createBitmap(_input,0,0,_input.getWidth(), _input.getHeight());
            // The returned path is kept on the editor for onPostExecute, which passes it to the
            // media scanner.
            editor.savedPath = editor.saveBitmap(CropState.inputBitmap);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        editor.progressDialog.dismiss();
        // Only an empty pendingAction leads to the scan and the editor choice. Any other value
        // only closes the progress dialog.
        if (editor.pendingAction.equals("")) {
            // The client connects and disconnects on its own, so no reference to it is kept.
            new MediaScanClient(editor,editor.getApplicationContext(), new File(editor.savedPath),"0");
            CutoutApplication.ready = true;
            editor.dialogBuilder = new AlertDialog.Builder(editor);
            editor.dialogBuilder.setMessage("Editor type ::-");
            editor.dialogBuilder.setCancelable(false);
            // The positive button opens the square editor and the negative button the portrait
            // one. Because the dialog cannot be cancelled, one of them must be picked.
            editor.dialogBuilder.setPositiveButton("Square", new SquareEditorClickListener(this));
            editor.dialogBuilder.setNegativeButton("Portrait", new PortraitEditorClickListener(this));

            editor.alertDialog = editor.dialogBuilder.create();
            editor.alertDialog.show();
        }
    }
}
