/*
 * Captures the square editor's layout as a bitmap and then opens the filter screen, with a
 * progress dialog shown meanwhile. onPreExecute shows the dialog on the UI thread and stores it on
 * the activity. doInBackground stores the capture in the static Editor_Main_Sq.stickerBitmap.
 * onPostExecute runs after that, dismisses the dialog and starts Editor_Filter, so the bitmap is
 * in place before the filter screen opens.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

public class OpenFilterTask extends AsyncTask<Void, Void, Void> {
    final Editor_Main_Sq activity;

    public OpenFilterTask(Editor_Main_Sq editorSquare) {
        activity = editorSquare;
    }

    protected Void computeResult(Void... params) {
        Editor_Main_Sq.stickerBitmap = activity.captureSuitLayout();
        return null;
    }

    protected void openFilterScreen(Void result) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Intent intent = new Intent().setClass(activity, Editor_Filter.class);
        activity.startActivity(intent);
        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return computeResult(voids);
    }


    @Override
    protected void onPostExecute(Void result) {
        openFilterScreen(result);
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Please wait ...");
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
        super.onPreExecute();
    }
}
