/*
 * Handles taps on ad icons by storing the tapped view's tag as the adapter's selected tag and
 * passing it to openPlayStore.
 */
package com.lorlalin.erase.ads;

import android.view.View;

class AdsClickListener implements View.OnClickListener {
    final AdsAdapter adapter;

    AdsClickListener(AdsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedTag = v.getTag().toString();
        adapter.listener.openPlayStore(adapter.selectedTag);
    }
}
