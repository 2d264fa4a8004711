/*
 * Wraps one toolbar binding; the constructor wires tv_left to the activity's back, so a plain
 * title bar already navigates back. The many setTitle variants all end in setTitle(CharSequence)
 * plus changes to tv_left's visibility or click listener.
 */
package com.dw.xlj.base;

import android.app.Activity;
import android.view.View;

import com.dw.xlj.databinding.LayoutToolbarBinding;

/**
 * Drives layout_toolbar: title text, the back button (tv_left, by default the activity's back), the close
 * button (tv_close) and the right button (tv_right).
 */
public class TitleBar {
    private final LayoutToolbarBinding mToolbar;

    /**
     * When the activity is a BaseActivity, its onBackPressed asks the hosted page first, so a
     * fragment can intercept this button.
     */
    public TitleBar(LayoutToolbarBinding toolbar, final Activity activity) {
        mToolbar = toolbar;
        mToolbar.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    public void setTitle(CharSequence title) {
        mToolbar.tvTitle.setText(title);
    }

    /**
     * Replaces the default back handler and forces tv_left visible.
     */
    public void setTitle(String title, View.OnClickListener backListener) {
        setTitle(title);
        mToolbar.tvLeft.setOnClickListener(backListener);
        showLeftBack();
    }

    /**
     * This and the next two differ only in argument order or name; each sets the title and shows
     * tv_left when showBack is true, otherwise sets it GONE.
     */
    public void setTitle(String title, boolean showBack) {
        setTitleWithBack(showBack, title);
    }

    public void setTitle(boolean showBack, String title) {
        setTitleWithBack(showBack, title);
    }

    public void showTitle(boolean showBack, String title) {
        setTitleWithBack(showBack, title);
    }

    /**
     * Leaves tv_left's click listener untouched, so the previous one, by default the activity's
     * back, stays.
     */
    public void setTitleWithBack(boolean showBack, String title) {
        setTitle(title);
        mToolbar.tvLeft.setVisibility(showBack ? View.VISIBLE : View.GONE);
    }

    public void setTitleWithLeftClick(String title, View.OnClickListener backListener) {
        setTitle(title, backListener);
    }

    public void setTitleAndListener(String title, View.OnClickListener backListener) {
        setTitle(title, backListener);
    }

    /**
     * The listener is set even when showBack is false, so a later showLeftBack reveals a button
     * that uses it.
     */
    public void initTitle(boolean showBack, View.OnClickListener backListener, String title) {
        mToolbar.tvLeft.setOnClickListener(backListener);
        setTitleWithBack(showBack, title);
    }

    public void showLeftBack() {
        mToolbar.tvLeft.setVisibility(View.VISIBLE);
    }

    public void showBackButton() {
        showLeftBack();
    }

    /**
     * tv_close becomes visible only through this call; hideLeftClose hides it but keeps the
     * listener.
     */
    public void showLeftClose(View.OnClickListener listener) {
        mToolbar.tvClose.setOnClickListener(listener);
        mToolbar.tvClose.setVisibility(View.VISIBLE);
    }

    public void hideLeftClose() {
        mToolbar.tvClose.setVisibility(View.GONE);
    }

    /** An empty text hides the button. */
    public void setRightButton(String text, View.OnClickListener listener) {
        mToolbar.tvRight.setText(text);
        mToolbar.tvRight.setOnClickListener(listener);
        // A null text also hides it; whitespace such as " " counts as non-empty and stays visible.
        mToolbar.tvRight.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
