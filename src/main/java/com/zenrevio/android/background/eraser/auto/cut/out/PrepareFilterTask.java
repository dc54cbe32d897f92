/*
 * Shows a progress dialog that an outside touch cannot cancel, then captures the editor's layout
 * on a worker thread. Afterwards, on the UI thread, it dismisses the dialog and starts
 * Editor_Filter.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

public class PrepareFilterTask extends AsyncTask<Void, Void, Void> {
    final Editor_Main editor;

    public PrepareFilterTask(Editor_Main editor) {
        this.editor = editor;
    }

    protected Void prepareInBackground(Void... params) {
        // The capture is handed over through the static field, not the intent. onPostExecute runs
        // only after this returns, so the field is set before Editor_Filter starts.
        Editor_Main.defaultBitmap = editor.captureLayout();
        return null;
    }

    protected void onPrepared(Void p) {
        if (editor.progressDialog != null && editor.progressDialog.isShowing()) {
            editor.progressDialog.dismiss();
        }

        Intent i = (new Intent()).setClass(editor, Editor_Filter.class);
        editor.startActivity(i);
        super.onPostExecute(p);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return prepareInBackground(params);
    }

    @Override
    protected void onPostExecute(Void p) {
        onPrepared(p);
    }

    @Override
    protected void onPreExecute() {
        editor.progressDialog = new ProgressDialog(editor);
        editor.progressDialog.setMessage("Please wait ...");
        editor.progressDialog.setCanceledOnTouchOutside(false);
        editor.progressDialog.show();
        super.onPreExecute();
    }
}
