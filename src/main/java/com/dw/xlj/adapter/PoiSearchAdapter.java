/*
 * Shows map points of interest in a RecyclerView. The base adapter's create and bind hooks
 * delegate to methods that inflate a row with two text views and fill them from the current item.
 * The ViewHolder binds those views through ButterKnife when it is constructed.
 */
package com.dw.xlj.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.dw.xlj.R;
import com.dw.xlj.widgets.recycler.BaseRecyclerAdapter;

public class PoiSearchAdapter extends BaseRecyclerAdapter {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createPoiHolder(parent, viewType);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPoiItem((ViewHolder) holder, position);
    }

    public ViewHolder createPoiHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.layout_poi_item, parent, false));
    }

    public void bindPoiItem(ViewHolder holder, int position) {
        // The item is read from the base adapter's currentItem and cast to PoiItem, so any other
        // type there throws ClassCastException.
        holder.mTvTitle.setText(((PoiItem) currentItem).getTitle());
        holder.mTvAddress.setText(((PoiItem) currentItem).getSnippet());

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_address)
        TextView mTvAddress;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
