/*
 * Remembers where each gesture goes down, and stops intercepting any move that has travelled
 * farther across than down; every other event goes to SwipeRefreshLayout's own interception.
 */
package com.dw.xlj.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * SwipeRefreshLayout that leaves mostly sideways drags (banners, pagers) to its children.
 */
public class FreeSwipeRefreshLayout extends SwipeRefreshLayout {
    private float startX;
    private float startY;

    public FreeSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - startX) > Math.abs(ev.getY() - startY)) {
            // From (100,200) to (130,210) the drag is 30 across against 10 down, so the child
            // keeps the drag and no refresh starts.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
