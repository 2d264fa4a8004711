/*
 * Concrete footer for load-more lists: each LoadMoreView state hook funnels into show(), which
 * toggles the spinner and sets the single status line from one inflated binding.
 */
package com.caldador.library.rvlib.loadmore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldador.library.databinding.DefaultLoadingBinding;

/**
 * Footer built from default_loading: a spinner while loading, a line of text for the other states.
 */
public class DefaultLoadMoreView extends LoadMoreView {
    private DefaultLoadingBinding binding;

    public DefaultLoadMoreView(Context context) {
        super(context);
        // Set before inflating so the footer spans the list's width as a RecyclerView row, with
        // its height following the inflated content.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // attachToParent true puts the inflated layout inside this FrameLayout, so this view
        // itself is what the list holds as the row.
        binding = DefaultLoadingBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Every state goes through here, so spinner visibility and text always change together and no
     * state keeps the previous state's text.
     */
    private void show(boolean loading, String text) {
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.textView.setText(text);
    }

    @Override
    public void onReset() {
        // Empty text with the spinner gone leaves a blank row.
        show(false, "");
    }

    @Override
    public void onLoading() {
        show(true, "加载中...");
    }

    @Override
    public void onFail() {
        show(false, "加载失败");
    }

    @Override
    public void onEnd() {
        show(false, "没有更多了");
    }
}
