/*
 * Lets screens register the app's own refresh listener type by adapting it to the support
 * library's listener.
 */
package com.dw.xlj.widgets.base;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container around its swipe_target child.
 */
public class SwipeToLoadLayout extends SwipeRefreshLayout {

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null listener clears the callback instead of wrapping null, so onRefresh never calls
     * through a null reference.
     */
    public void setOnRefreshListener(final com.dw.xlj.widgets.base.OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }
}
