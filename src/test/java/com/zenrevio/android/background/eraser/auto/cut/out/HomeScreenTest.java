/*
 * Tests for the home screen activity, Editor_Slash, driven under Robolectric with native graphics.
 * start() builds the activity with storage permission and network state set beforehand. Each test
 * then clicks views and reads the recorded intents, dialogs, toasts or drawn pixels. Work that
 * finishes on other threads is awaited with waitFor, which keeps draining the main looper. The
 * picked-image test swaps in FrameworkMedia so a real PNG is decoded. The exit-grid test runs a
 * local HTTP server through serveApps and resets the static CutoutApplication.encodedString
 * afterwards.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.*;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import com.lorlalin.erase.bitmaps.CropState;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.reflector.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {
    static final String PERM = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * The permission and network state must be set before setup(), because setup() runs the whole
     * create-to-resume lifecycle. A null active network is how the offline case is made; the
     * online case keeps Robolectric's default network.
     */
    Editor_Slash start(boolean granted, boolean online) {
        if (granted) shadowOf(app).grantPermissions(PERM);
        if (!online) shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        return Robolectric.buildActivity(Editor_Slash.class, new Intent(app, Editor_Slash.class)).setup().get();
    }

    /**
     * Polls at most 500 times, idling the main looper and then sleeping 10 ms, so it gives up
     * after about five seconds. Idling is what lets results posted from background threads run.
     * The final assert fails the test if the condition never became true.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Reads the bitmap the crop dialog currently shows. It assumes the image view holds a
     * BitmapDrawable and throws ClassCastException otherwise.
     */
    static Bitmap shown(AlertDialog d) {
        return ((BitmapDrawable) ((ImageView) d.findViewById(R.id.imgMainImages)).getDrawable()).getBitmap();
    }

    /**
     * Exact match against opaque red. This only works because the picked file is a lossless PNG,
     * so its colours survive unchanged.
     */
    static boolean red(Bitmap b, int x, int y) { return b.getPixel(x, y) == Color.RED; }

    /** Robolectric hands back a blank 100x100 bitmap here; this runs the framework's own decode. */
    @Implements(MediaStore.Images.Media.class)
    public static class FrameworkMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri uri) {
            // Goes through the reflector so the call reaches the real static method and not this
            // shadow again.
            return Reflector.reflector(Direct_.class).getBitmap(cr, uri);
        }
    }

    @ForType(MediaStore.Images.Media.class)
    interface Direct_ {
        @Static @Direct
        Bitmap getBitmap(ContentResolver cr, Uri uri);
    }

    @Test
    @Config(shadows = FrameworkMedia.class)
    public void startCreationPicksScalesFlipsRotatesAndOpensFreeCrop() throws Exception {
        Editor_Slash a = start(true, true);
        a.findViewById(R.id.llStartCreation).performClick();
        // The activity starts a chooser, so the pick intent is found under EXTRA_INTENT and not as
        // the started intent.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(9072, pick.requestCode);
        Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, inner.getAction());
        assertEquals("image/*", inner.getType());

        // 640x320, red top-left quarter: wider than the 320 px screen, so scaled to 320x160
        Bitmap src = Bitmap.createBitmap(640, 320, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.WHITE);
        Paint p = new Paint();
        p.setColor(Color.RED);
        // The red block covers 0..320 x 0..160 of the source. After scaling by half it covers
        // 0..160 x 0..80 of the shown bitmap.
        new Canvas(src).drawRect(0, 0, 320, 160, p);
        File f = new File(a.getCacheDir(), "pick.png");
        try (OutputStream out = new FileOutputStream(f)) {
            src.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.fromFile(f);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> a.cropDialog != null);
        AlertDialog d = a.cropDialog;
        Bitmap b = shown(d);
        assertEquals(320, b.getWidth());
        assertEquals(160, b.getHeight());
        // (2,2) is in the red block and (2,157) is below it, so the scaled image keeps its
        // original orientation.
        assertTrue(red(b, 2, 2) && !red(b, 2, 157));

        // A vertical flip moves the red rows from 0..80 to 80..160, which makes (2,157) red and
        // (2,2) white.
        d.findViewById(R.id.dialog_btn_verticle).performClick();
        b = shown(d);
        assertTrue(red(b, 2, 157) && !red(b, 2, 2));
        // A horizontal flip moves red to x 160..320, so the bottom-right point (317,157) turns red
        // and (2,157) does not.
        d.findViewById(R.id.dialog_btn_horizontal).performClick();
        b = shown(d);
        assertTrue(red(b, 317, 157) && !red(b, 2, 157));
        // The rotate swaps the sides to 160x320. Red from x 160..320, y 80..160 ends at x 0..80, y
        // 160..320, which fits a quarter turn clockwise. So (2,317) is red and (157,317) is not.
        d.findViewById(R.id.dialog_btn_rotate).performClick();
        b = shown(d);
        assertEquals(160, b.getWidth());
        assertEquals(320, b.getHeight());
        assertTrue(red(b, 2, 317) && !red(b, 157, 317));

        // The positive button hands the same bitmap instance (assertSame), not a copy, to
        // CropState, along with the picked URI. It then starts the free-crop activity by class
        // name.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(b, CropState.inputBitmap);
        assertEquals(uri, CropState.resultUri);
        assertEquals("com.lorlalin.erase.bitmaps.Editor_FreeCrop", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreadableOrCancelledPickLoadsNothing() throws Exception {
        Editor_Slash a = start(true, true);
        a.findViewById(R.id.llStartCreation).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The file is never written, so decoding it fails. Neither this unreadable pick nor the
        // cancelled one may leave a progress or crop dialog behind.
        Intent data = new Intent().setData(Uri.fromFile(new File(a.getCacheDir(), "missing.png")));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, data);
        shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, data);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.progressDialog);
        assertNull(a.cropDialog);
    }

    @Test
    public void refusedPermissionShowsDialogWhoseOkAsksAgainAndCancelCloses() {
        Editor_Slash a = start(false, true);
        a.findViewById(R.id.llStartCreation).performClick();
        // Robolectric records requestPermissions as a started activity with this action. That is
        // how the test knows the click asked for permission and did not open a picker.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        ShadowActivity.PermissionsRequest first = shadowOf(a).getLastRequestedPermission();
        assertEquals(1, first.requestCode);
        assertArrayEquals(new String[]{PERM}, first.requestedPermissions);

        a.onRequestPermissionsResult(1, new String[]{PERM}, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // permission6 closes the dialog and asks again. A new PermissionsRequest object shows a
        // second request was made.
        d.findViewById(R.id.permission6).performClick();
        assertFalse(d.isShowing());
        assertNotSame(first, shadowOf(a).getLastRequestedPermission());

        // an interrupted request (no results) counts as a refusal
        a.onRequestPermissionsResult(1, new String[0], new int[0]);
        Dialog d2 = ShadowDialog.getLatestDialog();
        assertNotSame(d, d2);
        // permission7 only closes the dialog and makes no new request.
        d2.findViewById(R.id.permission7).performClick();
        assertFalse(d2.isShowing());

        a.onRequestPermissionsResult(1, new String[]{PERM}, new int[]{PackageManager.PERMISSION_GRANTED});
        // A granted result opens no further dialog, so the latest one is still d2.
        assertSame(d2, ShadowDialog.getLatestDialog());
    }

    @Test
    public void myCreationOpensCreationsOnceGranted() {
        Editor_Slash a = start(false, true);
        a.findViewById(R.id.llMyCreation).performClick();
        // Without the grant the click only asks for permission. The same click after granting
        // opens Editor_Creation.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(PERM);
        a.findViewById(R.id.llMyCreation).performClick();
        assertEquals(Editor_Creation.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareRateMoreAppsOnlineAndBanner() {
        Editor_Slash a = start(false, true);
        // The share text, the rate URI and the offline web fallback all end with this details link
        // for the app's own package.
        String link = "details?id=" + a.getPackageName();
        a.findViewById(R.id.llShare).performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        a.findViewById(R.id.llRate).performClick();
        assertEquals("market://" + link, shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.llMoreApps).performClick();
        assertEquals(CutoutApplication.developerStorePage, shadowOf(a).getNextStartedActivity().getDataString());

        View ad = a.findViewById(R.id.mAdsView);
        // The banner view must already have a non-zero size from layout, or createBitmap throws.
        // Its top-left pixel is light gray in this environment.
        Bitmap shot = Bitmap.createBitmap(ad.getWidth(), ad.getHeight(), Bitmap.Config.ARGB_8888);
        ad.draw(new Canvas(shot));
        assertEquals(Color.LTGRAY, shot.getPixel(1, 1));
    }

    @Test
    public void offlineHidesGridAndBannerRateFallsBackToWebAndMoreAppsSaysSo() {
        Editor_Slash a = start(false, false);
        assertEquals(View.GONE, a.adsGrid.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.txtData).getVisibility());
        // With no network the banner is collapsed to zero height instead of being hidden.
        assertEquals(0, a.findViewById(R.id.mAdsView).getLayoutParams().height);

        a.findViewById(R.id.llMoreApps).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Please check your data connection...", ShadowToast.getTextOfLatestToast());

        // no market app: only the web link resolves
        String web = "http://play.google.com/store/apps/details?id=" + a.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checking on, startActivity throws ActivityNotFoundException for intents nothing
        // resolves. The market intent fails, the app falls back to this web URL, and only the
        // browser entry added above can receive it.
        shadowOf(app).checkActivities(true);
        a.findViewById(R.id.llRate).performClick();
        assertEquals(web, shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void backShowsExitPanelWhoseBackHidesAndExitFinishes() {
        Editor_Slash a = start(false, true);
        View panel = a.findViewById(R.id.ads_layout);
        // The exit panel starts INVISIBLE, not GONE. Back shows it instead of closing the
        // activity, and only btnAdsExit finishes.
        assertEquals(View.INVISIBLE, panel.getVisibility());
        a.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        a.findViewById(R.id.btnAdsBack).performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        a.onBackPressed();
        a.findViewById(R.id.btnAdsExit).performClick();
        assertTrue(a.isFinishing());
    }

    /** Serves the apps list ({"Applications": one entry per package}) on 127.0.0.1 and points the app at it. */
    static HttpServer serveApps(String... packages) throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        StringBuilder apps = new StringBuilder();
        for (String p : packages) {
            // A comma goes in only before the second and later entries, so the JSON array stays
            // valid. With no packages the array is empty.
            apps.append(apps.length() == 0 ? "" : ",").append("{\"Icon\":\"" + base + "i.png\",\"Package\":\"" + p + "\"}");
        }
        byte[] json = ("{\"Applications\":[" + apps + "]}").getBytes("UTF-8");
        // The "/" context matches every path. Any request, including one for the i.png icon URL,
        // gets the same JSON body with an exact Content-Length.
        server.createContext("/", x -> {
            x.sendResponseHeaders(200, json.length);
            x.getResponseBody().write(json);
            x.close();
        });
        server.start();
        CutoutApplication.encodedString = base;
        return server;
    }

    @Test
    public void exitGridIsFilledFromTheServedListAndATapOpensTheApp() throws Exception {
        // encodedString is static and shared by every test in the JVM, so it is saved here and put
        // back in finally, even if an assertion fails.
        String saved = CutoutApplication.encodedString;
        HttpServer server = serveApps("market://details?id=a.b", "market://details?id=c.d");
        try {
            Editor_Slash a = start(false, true);
            // The grid is filled in the background, so the test waits until an adapter is set.
            waitFor(() -> a.adsGrid.getAdapter() != null);
            assertEquals(2, a.adsGrid.getAdapter().getCount());
            // Position 1 is the second served entry. Tapping its icon opens that entry's Package
            // string as the data URI.
            View item = a.adsGrid.getAdapter().getView(1, null, a.adsGrid);
            item.findViewById(R.id.adsIcon).performClick();
            assertEquals("market://details?id=c.d", shadowOf(a).getNextStartedActivity().getDataString());
        } finally {
            CutoutApplication.encodedString = saved;
            server.stop(0);
        }
    }
}
