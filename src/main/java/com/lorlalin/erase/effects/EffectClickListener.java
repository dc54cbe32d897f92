package com.lorlalin.erase.effects;

import android.view.View;

/**
 * Callback that receives the clicked cell view and the effect name it was tagged with.
 */
public interface EffectClickListener {
    void onEffectClick(View view, String effect);
}
