/*
 * Tests the Editor_Share screen, which is opened on a JPEG that saved() writes into the creations
 * folder in external storage. The intent's data is the file's plain absolute path. Button clicks
 * are checked through the started intents. Deleting is checked through the confirmation dialog,
 * the file on disk, a toast and the media-scan broadcast. The apps grid uses HomeScreenTest's
 * local server and resets the shared static in finally.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {
    /**
     * Writes an 8x8 JPEG into CutOutEditor/Creations, creating the folder if needed, and returns
     * the file.
     */
    static File saved(String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "CutOutEditor/Creations");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static Editor_Share open(File file) {
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), Editor_Share.class);
        // The data is a bare path with no scheme.
        intent.setData(Uri.parse(file.getAbsolutePath()));
        return Robolectric.buildActivity(Editor_Share.class, intent).setup().get();
    }

    /**
     * Clicks delete, presses the given button on the newest alert dialog, then drains the looper
     * so the result is applied before the asserts.
     */
    private static void answerDelete(Editor_Share a, int button) {
        a.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheImageAndNativeAd_shareSendsItThroughAChooser() throws Exception {
        File file = saved("a.jpg");
        Editor_Share a = open(file);
        assertNotNull(((ImageView) a.findViewById(R.id.imgShare)).getDrawable());
        assertTrue(((FrameLayout) a.findViewById(R.id.fl_adplaceholder)).getChildAt(0) instanceof UnifiedNativeAdView);
        a.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI goes through the app's provider, with authority package + ".provider" and
        // root "creations". It keeps the path below external storage, not the raw file path.
        assertEquals("content://" + a.getPackageName() + ".provider/creations/CutOutEditor/Creations/a.jpg", uri.toString());
    }

    @Test
    public void deleteAsks_noKeepsTheFile_yesDeletesItTellsTheMediaStoreAndCloses() throws Exception {
        File file = saved("b.jpg");
        Editor_Share a = open(file);
        answerDelete(a, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(file.exists());
        assertFalse(a.isFinishing());
        answerDelete(a, DialogInterface.BUTTON_POSITIVE);
        // Only the positive answer deletes the file. It also shows a toast, sends a media-scan
        // broadcast for that path and finishes the activity.
        assertFalse(file.exists());
        assertTrue(a.isFinishing());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(file.getAbsolutePath(), scan.getData().getPath());
    }

    @Test
    public void deleteOfAMissingFileOnlyCloses() throws Exception {
        File file = saved("c.jpg");
        Editor_Share a = open(file);
        file.delete();
        answerDelete(a, DialogInterface.BUTTON_POSITIVE);
        // When the file is already gone, a yes only closes the screen, with no toast and no
        // broadcast.
        assertTrue(a.isFinishing());
        assertNull(ShadowToast.getLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void rateAndMoreAppsOpenTheStore() throws Exception {
        Editor_Share a = open(saved("d.jpg"));
        a.findViewById(R.id.btnRate).performClick();
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.btnMoreApps).performClick();
        assertEquals(CutoutApplication.developerStorePage, shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void appsGridIsFilledFromTheServedListAndATapOpensTheApp() throws Exception {
        String saved = CutoutApplication.encodedString;
        // One served entry means one grid cell. The finally block puts the static encodedString
        // back and stops the server.
        com.sun.net.httpserver.HttpServer server = HomeScreenTest.serveApps("market://details?id=e.f");
        try {
            Editor_Share a = open(saved("f.jpg"));
            HomeScreenTest.waitFor(() -> a.adsGrid.getAdapter() != null);
            assertEquals(1, a.adsGrid.getAdapter().getCount());
            a.adsGrid.getAdapter().getView(0, null, a.adsGrid).findViewById(R.id.adsIcon).performClick();
            assertEquals("market://details?id=e.f", shadowOf(a).getNextStartedActivity().getDataString());
        } finally {
            CutoutApplication.encodedString = saved;
            server.stop(0);
        }
    }
}
