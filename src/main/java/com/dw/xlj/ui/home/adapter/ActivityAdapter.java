/*
 * RecyclerView adapter for activity banner items: each row inflates layout_home_activity_item and
 * fills its title and image from an ActivityVo. BaseRecyclerAdapter calls the two overrides, which
 * delegate to the typed create and bind helpers below.
 */
package com.dw.xlj.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.xlj.R;
import com.dw.xlj.ui.home.bean.ActivityVo;
import com.dw.xlj.widgets.recycler.BaseRecyclerAdapter;

public class ActivityAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createActivityHolder(parent, viewType);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindActivityHolder((ViewHolder) holder, position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_activity)
        ImageView mIvActivity;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row; the holder is unusable before this
            // call.
            ButterKnife.bind(this, view);
        }
    }

    public  ViewHolder createActivityHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        return new ViewHolder(mInflater.inflate(R.layout.layout_home_activity_item, parent, false));
    }

    public void bindActivityHolder(ViewHolder holder, int position) {
        // itemData is the inherited current item and must be an ActivityVo, or the cast throws
        // ClassCastException.
        holder.mTvTitle.setText(((ActivityVo) itemData).getTitle());
        // getActivityId is used as a drawable resource ID, not as a server id.
        holder.mIvActivity.setImageResource(((ActivityVo) itemData).getActivityId());
    }
}
