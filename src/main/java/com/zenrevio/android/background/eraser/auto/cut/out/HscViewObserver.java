/*
 * Watches an adapter for HscView. A change sets the view's dataChanged flag while holding the
 * view's lock, and an invalidation resets the view; both cases then redraw and re-layout the view.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.database.DataSetObserver;

class HscViewObserver extends DataSetObserver
{
    final HscView view;

    HscViewObserver(HscView view)
    {
        this.view = view;
    }

    @Override
    public void onChanged()
    {
        synchronized (view)
        {
            view.dataChanged = true;
        }

        view.invalidate();
        view.requestLayout();
    }

    @Override
    public void onInvalidated()
    {
        view.reset();
        view.invalidate();
        view.requestLayout();
    }
}
