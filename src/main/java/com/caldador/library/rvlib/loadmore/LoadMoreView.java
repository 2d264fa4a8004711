/*
 * Abstract footer row: a subclass supplies the look for each of the four load states, and whoever
 * drives the list calls the hook for the current state.
 */
package com.caldador.library.rvlib.loadmore;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Footer row of a list that loads more; the adapters switch it between these states.
 */
public abstract class LoadMoreView extends FrameLayout {

    public LoadMoreView(Context context) {
        super(context);
    }

    public abstract void onReset();

    public abstract void onLoading();

    public abstract void onFail();

    public abstract void onEnd();
}
