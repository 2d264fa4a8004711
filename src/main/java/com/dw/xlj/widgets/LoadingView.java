/*
 * Custom RelativeLayout that inflates a layout holding a progress area and a failure area;
 * showProgress, showFailed and hideAll each leave at most one of them visible. Tapping the failure
 * area switches back to progress and asks the registered listener to retry.
 */
package com.dw.xlj.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dw.xlj.R;

public class LoadingView extends RelativeLayout {

    private RelativeLayout progressBar;
    private RelativeLayout failedView;
    private LoadingViewListener listener;


    public void setListener(LoadingViewListener listener){
        this.listener=listener;
    }

    public LoadingView(Context context) {
        super(context);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as root attaches the layout as its children, so the lookups
        // below search this view's own tree; all three constructors call init.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_loading, this);
        progressBar=rootView.findViewById(R.id.rl_progress_bar);
        failedView=rootView.findViewById(R.id.rl_tv_failed);
        failedView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                failedView.setVisibility(View.GONE);
                // setListener must be called before the failure area can be tapped; with no
                // listener this throws NullPointerException after the views have already switched
                // to progress.
                listener.onRetry();
            }
        });

    }

    public void showProgress(){
        progressBar.setVisibility(View.VISIBLE);
        failedView.setVisibility(View.GONE);
    }

    public void hideAll(){
        progressBar.setVisibility(View.GONE);
        failedView.setVisibility(View.GONE);
    }

    public void showFailed(){
        progressBar.setVisibility(View.GONE);
        failedView.setVisibility(View.VISIBLE);
    }

    public interface LoadingViewListener {
        void onRetry();
    }

}
