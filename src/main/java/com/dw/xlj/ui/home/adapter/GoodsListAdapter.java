/*
 * RecyclerView adapter for goods grid cells: each cell inflates home_gridview_item_layout and
 * shows a commodityBean's cover image, name, market price and daily rent. BaseRecyclerAdapter
 * drives creation and binding through the two overrides.
 */
package com.dw.xlj.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dw.xlj.R;
import com.dw.xlj.ui.home.bean.commodityBean;
import com.dw.xlj.widgets.recycler.BaseRecyclerAdapter;

public class GoodsListAdapter extends BaseRecyclerAdapter {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createGoodsHolder(parent, viewType);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodsHolder((ViewHolder) holder, position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView imageView;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.tv_market_price)
        TextView mTvMarketPrice;
        @BindView(R.id.tv_rent)
        TextView mTvRent;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ViewHolder createGoodsHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent RecyclerView manages attachment.
        return  new ViewHolder(mInflater.inflate(R.layout.home_gridview_item_layout, parent, false));
    }

    public void bindGoodsHolder(ViewHolder holder, int position) {
        // Glide loads the cover image URL asynchronously into the reused ImageView, tied to
        // mContext's lifecycle.
        Glide.with(mContext).load(((commodityBean) itemData).getCoverImage()).into(holder.imageView);
       holder.mTitle.setText(((commodityBean) itemData).getCommodityName());
        // Prices are concatenated as-is after a fixed label with a ¥ sign, with no number
        // formatting.
        holder.mTvMarketPrice.setText("市场价¥ " + ((commodityBean) itemData).getMarketPrice());
        // Example: a daily rent of 5 shows the rent label followed by "¥ 5" and a per-day suffix.
        holder.mTvRent.setText("租金¥ " + ((commodityBean) itemData).getDailyRents() + "/日");
    }
}
