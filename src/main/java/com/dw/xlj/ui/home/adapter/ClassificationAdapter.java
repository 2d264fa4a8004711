/*
 * RecyclerView adapter for the category list: each row shows a label string and shows an underline
 * only on the row whose position equals currentItem. The caller sets currentItem and must trigger
 * a refresh itself.
 */
package com.dw.xlj.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.xlj.R;
import com.dw.xlj.widgets.recycler.BaseRecyclerAdapter;

public class ClassificationAdapter extends BaseRecyclerAdapter {
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return createClassificationHolder(viewGroup, viewType);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindClassificationHolder((ViewHolder) viewHolder, position);
    }

    /**
     * -1 matches no position, so no row is underlined until a selection is set.
     */
    private int currentItem = -1;
    /**
     * Only stores the index; rows already on screen keep their old underline until the adapter is
     * notified.
     */
    public void setCurrentItem(int currentItem){
        this.currentItem = currentItem;
    }
    public ViewHolder createClassificationHolder(ViewGroup viewGroup, int viewType) {
        return  new ViewHolder(mInflater.inflate(R.layout.item_classification, viewGroup, false));
    }

    public void bindClassificationHolder(ViewHolder holder, int position) {
        // itemData must be a CharSequence, such as the String labels the category screen supplies.
        holder.mTitle.setText((CharSequence) itemData);
        // Example: with currentItem 2, only row 2 shows viewLine, and every other row is GONE so
        // it takes no space.
        if (currentItem == position) {
            holder.viewLine.setVisibility(View.VISIBLE);
        } else {
            holder.viewLine.setVisibility(View.GONE);
        }
    }
}
