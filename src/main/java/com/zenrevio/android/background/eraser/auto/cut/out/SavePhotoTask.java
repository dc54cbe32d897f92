/*
 * Saves the filter editor's bitmap on a worker thread behind a modal progress dialog, then opens
 * the share screen or shows an error toast. onPreExecute shows the dialog, doInBackground writes
 * the editor's savedPath through saveImage, and onPostExecute reads that field through
 * showSaveResult. The editor holds both the dialog and the path, linking the three steps.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

public class SavePhotoTask extends AsyncTask<Void, Integer, Void> {

    final Editor_Filter filterEditor;
    public SavePhotoTask(Editor_Filter filterEditor) {
        this.filterEditor=filterEditor;
    }

    /**
     * Runs on the worker thread. If the save throws, savedPath keeps its earlier value.
     */
    protected Void saveImage(Void... params) {
        try {
            filterEditor.savedPath = filterEditor.saveBitmap();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void showSaveResult(Void result) {
        // The dialog may already be gone if the activity closed it, so it is dismissed only while
        // still showing.
        if ((filterEditor.progressDialog != null) && (filterEditor.progressDialog.isShowing())) {
            filterEditor.progressDialog.dismiss();
        }
        // A non-empty path counts as success; the file goes to MediaScanClient and its path
        // becomes the share activity's data URI.
        if(!filterEditor.savedPath.equals("")) {
            new MediaScanClient(filterEditor,filterEditor, new File(filterEditor.savedPath),"0");

            Intent intent = new Intent().setClass(filterEditor, Editor_Share.class);
            intent.setData(Uri.parse(filterEditor.savedPath));
            filterEditor.startActivity(intent);

            filterEditor.showAd();

        }else{
            Toast.makeText(filterEditor, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return saveImage(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showSaveResult(result);
    }

    protected void onPreExecute() {
        // The dialog is kept on the editor so showSaveResult can dismiss it after the save.
        filterEditor.progressDialog = new ProgressDialog(filterEditor);
        filterEditor.progressDialog.setMessage("Please wait ...");
        filterEditor.progressDialog.setCanceledOnTouchOutside(false);
        filterEditor.progressDialog.show();
        super.onPreExecute();
    }
}
