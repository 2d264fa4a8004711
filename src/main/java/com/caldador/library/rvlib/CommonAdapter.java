/*
 * Drives a RecyclerView whose rows are data-bound layouts: each element of data is set as the item
 * variable on its row's binding, and rows come from one layout id or from a MultiTypeItemSupport.
 * Two special rows replace normal ones. An empty row is the only row while the empty view is
 * enabled and data is empty, and a load-more footer is represented by a trailing null in data.
 * setLoadMoreListener adds a scroll listener that appends that null and calls onLoadMore; the
 * caller then adds items with addData and reports the outcome through addDataWithLoadMore,
 * resetLoadMore, loadMoreError or setLoadMoreEnd, which change the footer's state or remove it.
 * Special rows span the full width in grid and staggered layouts.
 */
package com.caldador.library.rvlib;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldador.library.BR;
import com.caldador.library.R;
import com.caldador.library.rvlib.interfaces.OnScrollBottomListener;
import com.caldador.library.rvlib.loadmore.DefaultLoadMoreView;
import com.caldador.library.rvlib.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/*
    数据绑定的通用adapter,封装了很多功能
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Layout inflated for every row when no MultiTypeItemSupport is set.
     */
    private int layoutId;
    /**
     * Backing list; a null as its last element stands for the load-more footer and counts toward
     * getItemCount.
     */
    private List<T> data = new ArrayList<>();
    /**
     * A bottom scroll starts a load only when data holds at least this many entries, and
     * addDataWithLoadMore treats exactly this many as a full page.
     */
    private int pageSize = 15;
    /**
     * Gate for the scroll trigger; it is cleared when a load starts, so repeated bottom scrolls do
     * not fire again.
     */
    private boolean canLoadMore;
    private boolean partialLoadMoreEnabled;

    private boolean emptyViewEnabled;
    private View emptyView;
    /**
     * buildViewHolder picks the empty row through shouldShowEmpty, not by comparing the view type
     * with this value.
     */
    private static final int EMPTY_VIEW_TYPE = 10000;

    private LoadMoreView loadMoreView;
    /**
     * A MultiTypeItemSupport type equal to this value would be built as the footer, because
     * buildViewHolder checks it before multi-type layouts.
     */
    private static final int LOAD_MORE_VIEW_TYPE = 55555;

    private OnLoadMoreListener onLoadMoreListener;
    private MultiTypeItemSupport multiTypeItemSupport;

    private OnItemPartUpdateListener onItemPartUpdateListener;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnDataBindListener onDataBindListener;

    /**
     * Payload sent with partial change notifications, so onBindViewHolder receives a non-empty
     * list and routes to the part-update listener.
     */
    private static final String PAYLOAD = "PAY_LOAD";

    public CommonAdapter(int layoutId) {
        this.layoutId = layoutId;
    }


    public CommonAdapter() {

    }

    @Override
    public int getItemViewType(int position) {
        // Checked in order: empty row, footer, multi-type, then the base adapter's default type 0.
        return shouldShowEmpty()
                ? EMPTY_VIEW_TYPE
                : isLoadMorePosition(position) ? LOAD_MORE_VIEW_TYPE : multiTypeItemSupport != null
                ? multiTypeItemSupport.getItemViewType(position) : super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        bindItemPartial(holder, position, payloads);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        onViewAttached(holder);
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        Context context = parent.getContext();
        // Chosen by shouldShowEmpty rather than by viewType, which matches getItemCount returning
        // 1 for the empty row.
        if (shouldShowEmpty()) {//空布局
            if (emptyView == null) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_no_data, parent, false);
                holder = new ViewHolder(view);
            } else {
                holder = new ViewHolder(emptyView, false);
            }
        } else if (viewType == LOAD_MORE_VIEW_TYPE) {//加载更多
            // Every footer holder wraps the same loadMoreView instance, which is set by the caller
            // or created in setLoadMoreListener.
            holder = new ViewHolder(loadMoreView, false);
        } else if (multiTypeItemSupport != null) {//多布局时
            View view = LayoutInflater.from(context).inflate(multiTypeItemSupport.getItemLayoutId(viewType), parent, false);
            holder = new ViewHolder(view);
        } else {//单布局
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    public void bindItem(ViewHolder holder, int position) {
        // Empty and footer rows get no binding and no listeners.
        if (!isSpecialPosition(position)) {
            ViewDataBinding binding = holder.getBinding();
            binding.setVariable(BR.item, data.get(position));
            // Runs the binding now instead of on the next frame, so the views already show the
            // item when onDataBind and the click listeners are set.
            binding.executePendingBindings();
            setItemListeners(holder, position);
        }
    }

    public void bindItemPartial(ViewHolder holder, int position, List<Object> payloads) {
        if (!isSpecialPosition(position)) {
            // A part update needs both the listener and a non-empty payload list, such as the one
            // notifyItemPartChanged sends.
            if (onItemPartUpdateListener != null && payloads != null && !payloads.isEmpty()) {
                onItemPartUpdateListener.onItemPartUpdate(holder, position);
            } else {
                // The base implementation falls back to the two-argument onBindViewHolder, so this
                // becomes a full bindItem.
                super.onBindViewHolder(holder, position, payloads);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With the empty row shown there is exactly one row; otherwise the count includes any
        // trailing null footer.
        return shouldShowEmpty() ? 1 : data.size();
    }

    public void onViewAttached(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so each special row is made full-span as its holder
        // attaches.
        if (isSpecialPosition(holder.getLayoutPosition())) {
            setFullSpanIfStaggered(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a grid manager already present when the adapter is attached gets the wrapped span
        // lookup.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            applyGridSpanLookup((GridLayoutManager) recyclerView.getLayoutManager());
        }
    }

    private void applyGridSpanLookup(final GridLayoutManager gridLayoutManager) {
        final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Special rows take the whole row and others defer to the manager's previous
                // lookup; with 3 spans a footer returns 3 and a normal item returns 1 under the
                // default lookup.
                return isSpecialPosition(position)
                        ? gridLayoutManager.getSpanCount()
                        : spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
            }
        });
    }

    private void setFullSpanIfStaggered(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
    }

    /**
     * onDataBind runs before the click listeners are set, and both click callbacks report the
     * position captured at bind time.
     */
    private void setItemListeners(ViewHolder holder, final int position) {
        if (onDataBindListener != null) {
            onDataBindListener.onDataBind(holder, position);
        }
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View view) {
                                                       onItemClickListener.onItemClick(position);
                                                   }
                                               }
            );
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                                                       @Override
                                                       public boolean onLongClick(View view) {
                                                           onItemLongClickListener.onItemLongClick(position);
                                                           // Returning true consumes the long press, so no
                                                           // click follows it.
                                                           return true;
                                                       }
                                                   }
            );
        }
    }

    private boolean isSpecialPosition(int position) {
        return shouldShowEmpty() || isLoadMorePosition(position);
    }

    // a trailing null item stands for the load-more footer
    private boolean isLoadMorePosition(int position) {
        // The order of the checks matters: with empty data, position -1 equals size - 1, but size
        // > 0 stops data.get from running.
        return onLoadMoreListener != null && position == data.size() - 1 && data.size() > 0 && data.get(position) == null;
    }

    private boolean shouldShowEmpty() {
        return emptyViewEnabled && data.isEmpty();
    }

    public CommonAdapter<T> setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        return this;
    }

    public CommonAdapter<T> setEmptyViewEnabled(boolean emptyViewEnabled) {
        this.emptyViewEnabled = emptyViewEnabled;
        return this;
    }


    public CommonAdapter<T> addData(List<T> newData) {
        if (newData != null && !newData.isEmpty()) {
            // The single empty row is replaced by real rows, so the whole set is refreshed.
            if (shouldShowEmpty()) {
                this.data.addAll(newData);
                this.notifyDataSetChanged();
            } else if (isLoadMorePosition(data.size() - 1)) {
                int size = data.size();
                data.addAll(size - 1, newData);
                this.notifyItemRangeInserted(size - 1, newData.size());
            } else {
                int size = this.data.size();
                this.data.addAll(newData);
                this.notifyItemRangeInserted(size, newData.size());
            }
        }
        return this;
    }

    public void clearData() {
        // Sends no notification when the list is already empty.
        if (!this.data.isEmpty()) {
            this.data.clear();
            this.notifyDataSetChanged();
        }
    }


    public void notifyItemPartChanged(int position) {
        notifyItemChanged(position, PAYLOAD);
    }

    public void notifyItemRangePartChanged(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount, PAYLOAD);
    }

    public CommonAdapter<T> bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    public CommonAdapter<T> setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public CommonAdapter<T> setOnDataBindListener(OnDataBindListener listener) {
        this.onDataBindListener = listener;
        return this;
    }

    public CommonAdapter<T> setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public CommonAdapter<T> setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
        return this;
    }

    public CommonAdapter<T> setOnItemPartUpdateListener(OnItemPartUpdateListener listener) {
        this.onItemPartUpdateListener = listener;
        return this;
    }


    public CommonAdapter<T> setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
        return this;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Each call adds another scroll listener to the RecyclerView, and it creates a
     * DefaultLoadMoreView only when no footer view is set.
     */
    public CommonAdapter<T> setLoadMoreListener(final RecyclerView recyclerView, final OnLoadMoreListener loadMoreListener) {
        this.onLoadMoreListener = loadMoreListener;
        canLoadMore = true;
        if (loadMoreView == null) {
            loadMoreView = new DefaultLoadMoreView(recyclerView.getContext());
        }
        recyclerView.addOnScrollListener(new OnScrollBottomListener() {
            @Override
            public void onScrollBottom() {
                // Requiring at least pageSize entries means a first page shorter than pageSize
                // never triggers a load.
                if (canLoadMore && data.size() >= pageSize) {
                    loadMoreView.onReset();
                    loadMoreView.onLoading();
                    // Cleared before the listener runs, so further bottom-scroll events during the
                    // load start nothing.
                    canLoadMore = false;
                    // This null is the footer; isLoadMorePosition and resetLoadMore look for it at
                    // the end of data.
                    data.add(null);
                    int position = data.size() - 1;
                    notifyItemInserted(position);
                    recyclerView.smoothScrollToPosition(position);
                    loadMoreListener.onLoadMore();
                }
            }
        });
        return this;
    }

    /**
     * @param hasMore     是否有更多的数据
     * @param addDataSize 这次添加的数据条数
     */
    public void addDataWithLoadMore(boolean hasMore, int addDataSize) {
        // Only updates the footer state; the items themselves are added through addData, and
        // nothing happens without a load-more listener.
        if (onLoadMoreListener != null) {
            // An addDataSize equal to pageSize passes; only larger counts throw.
            if (addDataSize > getPageSize()) {
                throw new IllegalArgumentException("addDataSize must be less than pageSize");
            }
            if (hasMore) {
                // A full page drops the footer and allows the next bottom scroll to load again.
                if (addDataSize == getPageSize()) {
                    resetLoadMore();
                } else {
                    canLoadMore = false;
                    // A short page with more expected stops auto-loading. With partial load-more
                    // on, a footer is appended in its no-more-data state, unless one is there.
                    if (partialLoadMoreEnabled && !getData().isEmpty()) {
                        if (!isLoadMorePosition(data.size() - 1)) data.add(null);
                        notifyDataSetChanged();
                        setLoadMoreEnd();
                    }
                }

            } else {
                if (addDataSize == getPageSize()) {
                    // A full page with no more data calls onFail, then removes the footer and
                    // enables loading again.
                    loadMoreError();
                } else {
                    // For example, with pageSize 15, a page of 7 items and no more data leaves the
                    // footer in place in its end state.
                    setLoadMoreEnd();
                }
            }
        }
    }

    public List<T> getData() {
        return data;
    }

    public int getPageSize() {
        return pageSize;
    }

    public CommonAdapter<T> setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public void loadMoreError() {
        if (onLoadMoreListener != null) {
            loadMoreView.onFail();
            resetLoadMore();
        }
    }

    public void resetLoadMore() {
        if (onLoadMoreListener != null) {
            canLoadMore = true;
            loadMoreView.onReset();
            // Removes a trailing null footer only if one is present.
            if (data.size() > 0 && data.get(data.size() - 1) == null) {
                data.remove(data.size() - 1);
                // After the removal the size equals the footer's old index: a size of 16 drops to
                // 15, and row 15 is reported as removed.
                notifyItemRemoved(data.size());
            }
        }
    }

    /**
     * Shows the no-more-data state and stops further automatic loads.
     */
    public void setLoadMoreEnd() {
        if (onLoadMoreListener != null) {
            canLoadMore = false;
            loadMoreView.onEnd();
        }
    }


    public CommonAdapter<T> setPartialLoadMoreEnabled(boolean partialLoadMoreEnabled) {
        this.partialLoadMoreEnabled = partialLoadMoreEnabled;
        return this;
    }

    public CommonAdapter<T> setMultiTypeItemSupport(MultiTypeItemSupport multiTypeItemSupport) {
        this.multiTypeItemSupport = multiTypeItemSupport;
        return this;
    }

    public interface OnDataBindListener {
        void onDataBind(ViewHolder holder, Integer position);
    }

    public interface OnItemClickListener {
        void onItemClick(Integer position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(Integer position);
    }

    public interface OnItemPartUpdateListener {
        void onItemPartUpdate(ViewHolder holder, Integer position);
    }


    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * getItemViewType maps a position to a type, and getItemLayoutId maps that type to the layout
     * that buildViewHolder inflates.
     */
    public interface MultiTypeItemSupport {
        int getItemLayoutId(int viewType);

        int getItemViewType(int position);
    }

}
