/*
 * Once the editor's main layout has been laid out, records the layout's measured height, loads
 * profile.png into the editor's bitmap and calls initSizes. The file is read from the directory
 * named by the intent's cropfile extra, or else from the app's private imageDir directory. All of
 * this runs only on API level 16 (Jelly Bean) or higher.
 */
package com.lorlalin.erase.bitmaps;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.ViewTreeObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

class LoadProfileImageListener implements ViewTreeObserver.OnGlobalLayoutListener {

  final Editor_Erase editor;

  LoadProfileImageListener (Editor_Erase editor)
  {
    this.editor = editor;
  }

  @Override
  public void onGlobalLayout ()
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
    {
      // The listener removes itself first, so the load happens once and not on every later layout
      // pass.
      editor.mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      editor.layoutHeight = editor.mainLayout.getMeasuredHeight();
      if (editor.getIntent().hasExtra("cropfile"))
      {

        FileInputStream getImage = null;
        try {
          // A failed open or read is only logged, and initSizes is still called afterwards.
          getImage = new FileInputStream(new File(editor.getIntent().getStringExtra("cropfile"), "profile.png"));
          editor.bitmap = BitmapFactory.decodeStream(getImage);
          getImage.close();
        }
        catch (IOException e) {
          e.printStackTrace();
        }

        new StringBuilder().append("bitmap height:===>").append(editor.bitmap.getHeight());
        new StringBuilder().append("bitmap width:===>").append(editor.bitmap.getWidth());
        editor.initSizes();
      }
      else
      {
        FileInputStream getImage = null;
        try {
          // getDir returns the app-private imageDir directory and creates it if it does not exist
          // yet.
          getImage = new FileInputStream(new File(new ContextWrapper(editor.getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE), "profile.png"));
          editor.bitmap = BitmapFactory.decodeStream(getImage);
          getImage.close();
        }
        catch (IOException e1) {
          e1.printStackTrace();
        }
        editor.initSizes();
      }
    }
  }
}
