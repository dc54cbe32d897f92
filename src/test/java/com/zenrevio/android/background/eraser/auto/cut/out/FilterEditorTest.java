/*
 * Checks the filter screen in square mode. The picture comes from Editor_Main_Sq.stickerBitmap,
 * and a list of thumbnails lays a filter over it. Save writes a JPEG to the creations folder, asks
 * the media scanner to scan it and opens the share screen. Media is a ContentProvider registered
 * under the authority "media" that records scan requests, so the test can see which file was
 * announced.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterEditorTest {
    /** Stands for the media store: records the file the media scanner is told about. */
    public static class Media extends ContentProvider {
        /**
         * volatile because the test reads it while polling and the save may set it from another
         * thread.
         */
        static volatile String scanned;
        @Override public Bundle call(String method, String arg, Bundle extras) {
            // Only a call named scan_file is recorded; every other method returns an empty result.
            if (method.equals("scan_file")) scanned = arg;
            return null;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private Editor_Filter open() {
        // 1 is the mode the Done dialog sets for the square editor, matching the bitmap set next.
        CutoutApplication.editorMode = 1;
        // A solid green 100 x 50 picture, so any change at its centre must come from a filter.
        Editor_Main_Sq.stickerBitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        Editor_Main_Sq.stickerBitmap.eraseColor(Color.GREEN);
        Editor_Filter a = Robolectric.buildActivity(Editor_Filter.class,
                new Intent().setClass(org.robolectric.RuntimeEnvironment.getApplication(), Editor_Filter.class)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static Bitmap shown(Editor_Filter a) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.imgFilters)).getDrawable()).getBitmap();
    }

    private static void tap(Editor_Filter a, String name) {
        RecyclerView list = a.findViewById(R.id.recycleFilters);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are found by their tag, the thumbnail's asset path, not by position.
            if (list.getChildAt(i).getTag().equals("image_editor/" + name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        fail(name + " not listed");
    }

    @Test
    public void tappedThumbnailLaysItsFilterOverThePicture_noFilterShowsItBare() {
        Editor_Filter a = open();
        // Four thumbnails, where 00001 stands for no filter.
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.recycleFilters)).getAdapter().getItemCount());
        tap(a, "thumb_show_00002.jpg");
        Bitmap shown = shown(a);
        assertEquals(100, shown.getWidth());
        assertEquals(Color.GREEN, shown.getPixel(0, 0));
        int centre = shown.getPixel(50, 25);
        // The corner stays green while the centre turns redder, so this filter tints the middle
        // and leaves the edge.
        assertTrue(Color.red(centre) > 100 && Color.green(centre) < 200);
        tap(a, "thumb_show_00001.jpg");
        // No filter shows the very source bitmap.
        assertSame(Editor_Main_Sq.stickerBitmap, shown(a));
    }

    @Test
    public void saveWritesTheShownPictureTrimmedAsJpeg_thenOpensShare() throws Exception {
        // Media is registered before the screen opens so the save can find it.
        Robolectric.setupContentProvider(Media.class, "media");
        Editor_Filter a = open();
        a.findViewById(R.id.btn_suit_save).performClick();
        Intent next = null;
        // The share screen and the scan request arrive at different times. The loop polls up to
        // 200 times, 10 ms apart, until both are seen.
        for (int i = 0; i < 200 && (next == null || Media.scanned == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            if (next == null) next = shadowOf(a).getNextStartedActivity();
        }
        assertEquals(Editor_Share.class.getName(), next.getComponent().getClassName());
        File file = new File(next.getData().getPath());
        assertTrue(file.getParent().endsWith("/CutOutEditor/Creations"));
        // The recorded path is canonical, so the file's path is made canonical before comparing.
        assertEquals(file.getCanonicalPath(), Media.scanned);
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Decodes only the header to get the type and size.
        o.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        assertEquals("image/jpeg", o.outMimeType);
        // The saved image is as wide as the suitSave view and half as tall, matching the picture's
        // 2:1 shape within 1 px of rounding.
        int width = a.findViewById(R.id.suitSave).getWidth();
        assertEquals(width, o.outWidth);
        assertEquals(width / 2.0, o.outHeight, 1.0);
    }
}
