/*
 * Launch activity that shows a loading view and swaps to the content when SwapViewsRunnable runs
 * on the main looper after LOADING_DELAY_MS. While it waits, a SplashReceiver listens for
 * connectivity broadcasts. The receiver is released by onEditorOpened or by onDestroy, whichever
 * runs first.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.MobileAds;

/**
 * The launcher screen: a loading view that gives way to the content, whose start button opens
 * the home screen.
 */
public class Editor_Splash extends Activity
{
    /**
     * Wait in milliseconds, 1.5 seconds, between onCreate and the view swap.
     */
    static final long LOADING_DELAY_MS = 1500;

    View loadingView;
    View contentView;
    /**
     * Null once released, so a second releaseReceiver call does nothing.
     */
    private SplashReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_splash);
        loadingView = findViewById(R.id.splashLoading);
        contentView = findViewById(R.id.splashContent);
        findViewById(R.id.btnStart).setOnClickListener(new OpenEditorClickListener(this));

        receiver = new SplashReceiver(this);
        // Balanced by releaseReceiver; unregistering twice would throw IllegalArgumentException,
        // which the null check there prevents.
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        MobileAds.initialize(this, new SplashAdInitListener(this));
        // Posting to the main looper runs the swap on the UI thread, where views may be changed.
        new Handler(Looper.getMainLooper()).postDelayed(new SwapViewsRunnable(this), LOADING_DELAY_MS);
    }

    /**
     * Releases the receiver as soon as the editor opens instead of waiting for onDestroy.
     */
    final void onEditorOpened()
    {
        releaseReceiver();
    }

    @Override
    protected void onDestroy()
    {
        releaseReceiver();
        super.onDestroy();
    }

    private void releaseReceiver()
    {
        if (receiver != null)
        {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
