/*
 * Loads the image at the editor's selected URI into CropState's static input bitmap in the
 * background, caps its width, and hands the result to the editor. A progress dialog is shown
 * before the work starts and dismissed afterwards. The untyped doInBackground and onPostExecute
 * methods forward to loadBitmap and showBitmap.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.lorlalin.erase.bitmaps.CropState;

import java.io.FileNotFoundException;
import java.io.IOException;

public class LoadBitmapTask extends AsyncTask
{
    final Editor_Slash editor;

    public LoadBitmapTask(Editor_Slash editor)
    {
        this.editor = editor;
    }

    @Override
    protected void onPreExecute()
    {
        editor.progressDialog = new ProgressDialog(editor);
        editor.progressDialog.setMessage("Please wait ...Image is too large !!!");
        editor.progressDialog.setCanceledOnTouchOutside(false);
        editor.progressDialog.show();
        super.onPreExecute();
    }

    // Loads the chosen image and scales it down to the maximum width, keeping its aspect ratio.
    protected Void loadBitmap(Void... param)
    {
        try
        {
            // If reading fails, the exception is dropped and inputBitmap keeps whatever it held
            // before, which may be null.
            CropState.inputBitmap = MediaStore.Images.Media.getBitmap(editor.getContentResolver(), editor.selectedUri);
        }
        catch (FileNotFoundException ignored) {}
        catch (IOException ignored) {}

        if ((CropState.inputBitmap != null) && (CropState.inputBitmap.getWidth() > CutoutApplication.maxImageWidth))
        {
            // The height keeps the same ratio in integer arithmetic: a 4000 by 3000 image becomes
            // 1080 by 1080*3000/4000 = 810.
            CropState.inputBitmap = Editor_Slash.scaleBitmap(CropState.inputBitmap, CutoutApplication.maxImageWidth, CutoutApplication.maxImageWidth * CropState.inputBitmap.getHeight() / CropState.inputBitmap.getWidth());
        }

        return null;
    }

    protected void showBitmap(Void result)
    {
        if (editor.progressDialog != null && editor.progressDialog.isShowing())
        {
            editor.progressDialog.dismiss();
        }

        // This runs on the main thread and passes the bitmap on even when it is null.
        editor.onBitmapLoaded(CropState.inputBitmap);
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadBitmap((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showBitmap((Void) result);
    }
}
