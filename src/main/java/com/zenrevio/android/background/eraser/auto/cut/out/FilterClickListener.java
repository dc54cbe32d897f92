/*
 * Bridge from the effect list's tap callback to Editor_Filter: the tapped view is ignored and only
 * the effect name is passed to showFilter.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

import com.lorlalin.erase.effects.EffectClickListener;

/**
 * A tapped thumbnail shows its filter over the picture.
 */
class FilterClickListener implements EffectClickListener {
    final Editor_Filter activity;

    FilterClickListener(Editor_Filter editorFilter) {
        activity = editorFilter;
    }

    @Override
    public void onEffectClick(View view, String effect) {
        activity.showFilter(effect);
    }
}
