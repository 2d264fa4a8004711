/*
 * onCreateViewHolder records the context and inflater and gives each holder one click listener;
 * onBindViewHolder puts the row's item into two fields and then calls the subclass's bind method;
 * addItems and clearItems change the internal list and refresh every row.
 */
package com.dw.xlj.widgets.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a plain list: subclasses build and fill the rows, reading the row's item from
 * itemData (also kept as currentItem) while bindItemViewHolder runs.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected Object itemData;
    protected Object currentItem;
    private List items = new ArrayList();
    private OnItemClick onItemClick;

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set before createItemViewHolder runs, so subclasses can inflate rows with mInflater
        // there.
        mContext = parent.getContext();
        mInflater = LayoutInflater.from(mContext);
        final RecyclerView.ViewHolder holder = createItemViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at creation, because recycled
                // holders move; NO_POSITION, as for a row being removed, is ignored.
                if (onItemClick != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClick.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Valid only while bindItemViewHolder runs; the next bind overwrites both fields.
        itemData = currentItem = items.get(position);
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live list, so changes made through it only show after a notify call.
     */
    public List getItems() {
        return items;
    }

    public void addItems(List newItems) {
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(View view, int position);
    }
}
