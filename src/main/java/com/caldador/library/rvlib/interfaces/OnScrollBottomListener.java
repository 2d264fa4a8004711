/*
 * Narrows RecyclerView scroll callbacks to one hook, onScrollBottom, which subclasses implement.
 */
package com.caldador.library.rvlib.interfaces;

import android.support.v7.widget.RecyclerView;

/**
 * Calls onScrollBottom when a downward scroll leaves the list unable to scroll further down.
 */
public abstract class OnScrollBottomListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dy > 0 ignores upward scrolls and the dy 0 call made after a layout, so a list that is
        // short or changed by new data does not fire on its own.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onScrollBottom();
        }
    }

    public abstract void onScrollBottom();
}
