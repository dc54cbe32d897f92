/*
 * Holds process-wide static state that screens share: bitmaps handed from one screen to the next,
 * the active index and editor mode, asset paths, image size limits, and a connectivity check.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CutoutApplication extends Application
{
    public static boolean ready = false;
    /**
     * ShareBitmapTask stores each captured bitmap here.
     */
    public static Bitmap sharedBitmap;
    public static Bitmap secondaryBitmap;
    public static int activeIndex = 0;
    public static String cropFileName = "CropImage.jpg";
    public static String encodedString = "bCuR51hn/t7ZmqLUDiPDQBJ8aja6Gl+EJ/2HFj8EgIaL0rkzC4liYg==";
    public static String adsJsonPath1 = "json_ads/ads_txt1.json";
    public static String adsJsonPath2 = "json_ads/ads_txt2.json";
    public static String developerStorePage = "market://search?q=pub:Example+Studio";
    /**
     * LoadBitmapTask scales any image wider than this down to this width.
     */
    public static int maxImageWidth = 1080;
    public static int maxImageHeight = 1920;
    /**
     * SaveClickListener reads this value: 2 flags Editor_Main, and 1 or any other value flags
     * Editor_Main_Sq.
     */
    public static int editorMode = 1;

    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        boolean isAvailable = false;

        // Gives true only when there is an active network that is connected or connecting; with no
        // active network, networkInfo is null and the result is false.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting())
        {
            isAvailable = true;
        }

        return isAvailable;
    }
}
