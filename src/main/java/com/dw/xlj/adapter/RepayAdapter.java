/*
 * Lists LogisticsVo entries as timeline rows. The base adapter's hooks delegate to methods that
 * inflate a row and fill its status text and time from the current item. They then set the two
 * axis views' visibility from the row's position within getItems().
 */
package com.dw.xlj.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.xlj.R;
import com.dw.xlj.vo.LogisticsVo;
import com.dw.xlj.widgets.recycler.BaseRecyclerAdapter;

public class RepayAdapter extends BaseRecyclerAdapter {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createRepayHolder(parent, viewType);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRepayItem((ViewHolder) holder, position);
    }

    public ViewHolder createRepayHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.adapter_item_repay, parent, false));
    }

    public void bindRepayItem(ViewHolder holder, int position) {
        // Both texts come from currentItem, the base adapter's field, cast to LogisticsVo. The
        // position is used only for the axis lines.
        holder.tvContent.setText(((LogisticsVo) currentItem).getStatusStr());
        holder.tvTime.setText(((LogisticsVo) currentItem).getDateTime());

        // A middle row shows both lines. The first row hides the header line and the last row
        // hides the footer line; a recycled holder gets all of them set again.
        holder.vAxisHeader.setVisibility(View.VISIBLE);
        holder.vAxisFooter.setVisibility(View.VISIBLE);
        if (position == 0){
            holder.vAxisHeader.setVisibility(View.GONE);
            holder.vAxisFooter.setVisibility(View.VISIBLE);
        }
        // With a single item, position 0 meets both checks and this later one wins, so the header
        // is shown and the footer hidden. With three items, row 2 gets the same result and row 1
        // keeps both lines.
        if (position == getItems().size() - 1){
            holder.vAxisHeader.setVisibility(View.VISIBLE);
            holder.vAxisFooter.setVisibility(View.GONE);
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.v_axis_header)
        View vAxisHeader;
        @BindView(R.id.v_axis_footer)
        View vAxisFooter;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
