/*
 * Binds a flat list to one data-binding layout, with no headers, footers or empty view.
 * onCreateViewHolder inflates layoutId, and onBindViewHolder sets the layout's item variable to
 * the entry at the adapter position, then attaches the listeners. addData appends items and
 * refreshes the whole list.
 */
package com.caldador.library.rvlib;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldador.library.BR;

import java.util.ArrayList;
import java.util.List;

public class PureAdapter<T> extends RecyclerView.Adapter {

    private List<T> data = new ArrayList<>();
    /**
     * Set only by the int constructor; this class has no setter for it.
     */
    private int layoutId;

    private OnItemClickListener onItemClickListener;
    private OnDataBindListener onDataBindListener;

    public PureAdapter() {
    }

    public PureAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Adapter positions equal data indexes here. The binding is flushed at once so the row shows
     * the new item before it is laid out.
     */
    public void bindViewHolder(ViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(BR.item, data.get(position));
        binding.executePendingBindings();
        bindItemListeners(holder, position);
    }

    /**
     * The click handler captures the position at bind time and is replaced on each bind.
     */
    private void bindItemListeners(ViewHolder holder, final int position) {
        if (onDataBindListener != null) {
            onDataBindListener.onDataBind(holder, position);
        }
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    //==============================================================================================

    public PureAdapter<T> addData(List<T> newData) {
        if (newData == null || newData.isEmpty()) {
            return this;
        }
        data.addAll(newData);
        notifyDataSetChanged();
        return this;
    }

    public void clearData() {
        if (data.isEmpty()) return;
        data.clear();
        notifyDataSetChanged();
    }

    //==============================================================================================

    public PureAdapter<T> attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    public PureAdapter<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public PureAdapter<T> setOnDataBindListener(OnDataBindListener onDataBindListener) {
        this.onDataBindListener = onDataBindListener;
        return this;
    }


    public interface OnItemClickListener {
        void onItemClick(Integer position);
    }

    public interface OnDataBindListener {
        void onDataBind(ViewHolder holder, Integer position);
    }

}
