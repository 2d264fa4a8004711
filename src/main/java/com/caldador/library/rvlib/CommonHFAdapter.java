/*
 * Presents a RecyclerView list made of header views, bound data items and footer views, or a
 * single empty view when there is nothing else to show. Adapter positions run headers first, then
 * data, then footers, and toDataPosition subtracts the header count to reach a data index. Load
 * more works by appending a null to data as a placeholder row: the bottom-scroll listener adds it,
 * isLoadMorePosition recognizes it, addData inserts new items before it, and resetLoadMore removes
 * it. Headers, footers, the empty view and the load-more row span the full width in grid and
 * staggered layouts, through a span lookup and a per-holder flag.
 */
package com.caldador.library.rvlib;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldador.library.BR;
import com.caldador.library.rvlib.interfaces.OnScrollBottomListener;
import com.caldador.library.rvlib.loadmore.DefaultLoadMoreView;
import com.caldador.library.rvlib.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * add Head & Foot View
 */
public class CommonHFAdapter<T> extends RecyclerView.Adapter {
    /**
     * Sent with notifyItemChanged so the three-argument bind sees a non-empty payload list and can
     * route to the partial-update listener instead of a full rebind.
     */
    private static final String PAYLOAD_CHANGED = "PAY_LOAD";
    //一个页面有一个空数据view
    private static final int EMPTY_VIEW_TYPE = 10000;
    //一个页面有一个加载更多view(也可以认为是footer view)
    private static final int LOAD_MORE_VIEW_TYPE = 555555;
    //footer view 类型的起始值
    private static final int FOOTER_VIEW_TYPE_BASE = 200000;
    //header view 类型的起始值
    private static final int VIEW_TYPE_HEADER = 100000;

    /**
     * Bound items. While a load-more is showing, the last entry is null and stands for the
     * load-more row.
     */
    private List<T> data = new ArrayList<>();
    private int layoutId;
    /**
     * A scroll to the bottom only triggers load more once data holds at least this many entries,
     * and loadMoreComplete compares the loaded count with it to decide whether another page may
     * follow.
     */
    private int pageSize = 10;
    /**
     * Gate for the bottom-scroll trigger. It is cleared while a load runs and after a short page,
     * and set again by resetLoadMore or by a full page.
     */
    private boolean canLoadMore;
    /**
     * When true, a short successful page makes loadMoreComplete leave a placeholder row showing
     * the end state.
     */
    private boolean addLoadMoreWhenEmpty;
    private View emptyView;
    private LoadMoreView loadMoreView;

    /**
     * Counters that form view-type keys. They only grow, so a removed header's or footer's key is
     * not handed out again.
     */
    private int headerIdCounter = 0;
    private int footerIdCounter = 0;
    /**
     * Keys are view types. SparseArray keeps keys sorted, and since keys only grow, index order
     * matches insertion order, so keyAt(i) is the type of the header at adapter position i.
     */
    private SparseArray<View> headerViews = new SparseArray<>();
    private SparseArray<View> footerViews = new SparseArray<>();

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private OnDataBindListener onDataBindListener;
    private OnItemPartUpdateListener onItemPartUpdateListener;
    private MultiTypeItemSupport multiTypeItemSupport;


    public CommonHFAdapter() {
    }


    public CommonHFAdapter(int layoutId) {
        this.layoutId = layoutId;
    }


    /**
     * Chooses the holder view in this order: empty view, header by type, footer by type, load-more
     * view, then an inflated item layout. The fixed views get holders without a binding, and only
     * the inflated layouts are attached to data binding.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v;
        // In empty mode every view type maps to the empty view.
        if (isEmptyMode()) {
            return new ViewHolder(emptyView, false);
        } else if (headerViews.get(viewType) != null) {
            v = headerViews.get(viewType);
            return new ViewHolder(v, false);
        } else if (footerViews.get(viewType) != null) {
            v = footerViews.get(viewType);
            return new ViewHolder(v, false);
        } else if (viewType == LOAD_MORE_VIEW_TYPE) {
            v = loadMoreView;
            return new ViewHolder(v, false);
        }
        if (multiTypeItemSupport != null) {
            // The layout comes from the view type that multiTypeItemSupport returned earlier in
            // getItemViewType.
            v = LayoutInflater.from(context).inflate(multiTypeItemSupport.getLayoutId(viewType), parent, false);
            return new ViewHolder(v);
        }

        v = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Full-span rows carry no binding, so they return before getBinding is used. Data rows set the
     * layout's item variable from the shifted index and flush the binding at once, so the row
     * shows the new values before it is laid out.
     */
    public void bindViewHolder(ViewHolder holder, int position) {
        if (isFullSpanPosition(position)) return;
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(BR.item, data.get(toDataPosition(position)));
        binding.executePendingBindings();
        bindItemListeners(holder, toDataPosition(position));
    }

    /**
     * A partial update happens only when a listener is set and the payload list is non-empty.
     * Otherwise the base adapter's three-argument method calls the two-argument onBindViewHolder,
     * which does a full bind.
     */
    public void bindViewHolderPayload(ViewHolder holder, int position, List<Object> payloads) {
        if (isFullSpanPosition(position)) return;
        if (onItemPartUpdateListener != null && payloads != null && !payloads.isEmpty()) {
            onItemPartUpdateListener.onItemPartUpdate(holder, toDataPosition(position));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Example: with 2 headers, adapter position 5 maps to data index 3.
     */
    private int toDataPosition(int position) {
        return position - getHeaderCount();
    }

    /**
     * The listeners capture the data index at bind time, and a click reports that index until the
     * row is bound again. Each bind replaces the click handlers on the item view.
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
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemLongClickListener.onItemLongClick(position);
                    // Returning true consumes the long press, so a plain click is not also
                    // delivered.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Empty mode shows exactly one row, the empty view.
        return isEmptyMode() ? 1 : getAllItemCount();
    }


    private int getAllItemCount() {
        // Any load-more placeholder sits inside data, so data.size() already counts it.
        return getHeaderCount() + data.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyMode()) {
            return EMPTY_VIEW_TYPE;
        } else if (isHeaderView(position)) {
            // Header types come from the key at the same index, because headers start at position
            // 0.
            return headerViews.keyAt(position);
        } else if (isFooterView(position)) {
            // Footer index is measured from the first footer. Example: 2 headers, 5 data items,
            // position 8 gives footer index 1.
            return footerViews.keyAt((position - getHeaderCount() - data.size()));
        } else if (isLoadMorePosition(position)) {
            // The load-more slot is the last data entry, so it never falls in the footer range
            // checked above.
            return LOAD_MORE_VIEW_TYPE;
        }
        if (multiTypeItemSupport != null) {
            return multiTypeItemSupport.getItemViewType(toDataPosition(position));
        }
        // Without multi-type support the base class returns 0 for every data row, so all items
        // share layoutId.
        return super.getItemViewType(toDataPosition(position));
    }


    //==========================自适应Head Footer = GridLayoutManager================================

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only GridLayoutManager gets a span lookup here. Staggered grids are handled per holder
        // when it attaches.
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            setupGridSpanLookup((GridLayoutManager) recyclerView.getLayoutManager());
        }
    }

    /**
     * Staggered layouts have no span lookup, so full-span rows are flagged on their layout params
     * each time they attach.
     */
    public void handleViewAttached(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (isFullSpanPosition(holder.getLayoutPosition())) {
            setStaggeredFullSpan(holder);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolderPayload((ViewHolder) holder, position, payloads);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        handleViewAttached((ViewHolder) holder);
    }


    /**
     * Wraps the lookup already installed. Full-span positions take the whole span count, and other
     * positions defer to the previous lookup, or 1 without one. Example: with a span count of 3, a
     * header returns 3.
     */
    private void setupGridSpanLookup(final GridLayoutManager gridLayoutManager) {
        // Read before replacing it, so the wrapper can still delegate to it.
        final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isFullSpanPosition(position)
                        ? gridLayoutManager.getSpanCount()
                        : spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
            }
        });
    }

    /**
     * Only StaggeredGridLayoutManager.LayoutParams support full span. Params of other layouts are
     * left unchanged.
     */
    private void setStaggeredFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    private boolean isFullSpanPosition(int adapterPosition) {
        // In empty mode every position is full span, since the single row is the empty view.
        return isEmptyMode()
                || isHeaderView(adapterPosition)
                || isFooterView(adapterPosition)
                || isLoadMorePosition(adapterPosition);
    }

    private boolean isLoadMorePosition(int position) {
        // The row counts as load-more only when a listener is set and the last data slot holds
        // null. The && chain short-circuits, so data.get runs only when data is non-empty.
        return onLoadMoreListener != null
                && position == getHeaderCount() + data.size() - 1
                && data.size() > 0 && data.get(toDataPosition(position)) == null;
    }

    //==========================增加/清除 Data======================================================

    public List<T> getData() {
        return data;
    }

    /**
     * Takes one of three paths. In empty mode the single empty row is replaced, so the whole set
     * is refreshed. With a placeholder present, items go before the trailing null. Otherwise they
     * are appended. Example: 1 header and data [a, b, null]; adding 2 items inserts them at data
     * index 2 and notifies adapter positions 3 to 4, leaving null last.
     */
    public CommonHFAdapter<T> addData(List<T> newData) {
        if (newData == null || newData.isEmpty()) {
            return this;
        }
        if (isEmptyMode()) {
            data.addAll(newData);
            notifyDataSetChanged();
        } else if (isLoadMorePosition(getHeaderCount() + data.size() - 1)) {
            int oldSize = data.size();
            //注意我们在 onLoadMoreListener开始时候向data添加了一个null
            //所以现在应该插入到null之前
            data.addAll(oldSize - 1, newData);
            // Starts at the adapter position the placeholder held before the insert.
            notifyItemRangeInserted(oldSize + getHeaderCount() - 1, newData.size());
        } else {
            int oldSize = data.size();
            //正常插入
            data.addAll(newData);
            notifyItemRangeInserted(oldSize + getHeaderCount(), newData.size());
        }
        return this;
    }


    /**
     * A full refresh is used because clearing can switch the list into empty mode.
     */
    public void clearData() {
        if (data.isEmpty()) return;
        data.clear();
        notifyDataSetChanged();
    }

    //===============================增加 Header=====================================================

    public CommonHFAdapter<T> addHeaderView(View header) {
        return addHeaderViewWithScroll(null, header);
    }

    /**
     * The same View instance is not added twice, since SparseArray.indexOfValue compares by
     * reference. From empty mode the first header replaces the empty row, so the whole set is
     * refreshed. Otherwise the new header has the highest key, so it lands at position
     * getHeaderCount() - 1. Exceptions are caught and printed, and the adapter is still returned.
     */
    public CommonHFAdapter<T> addHeaderViewWithScroll(RecyclerView rv, View header) {
        try {
            if (header != null && headerViews.indexOfValue(header) < 0) {
                if (isEmptyMode()) {
                    headerViews.put(VIEW_TYPE_HEADER + headerIdCounter, header);
                    headerIdCounter++;
                    notifyDataSetChanged();
                } else {
                    headerViews.put(VIEW_TYPE_HEADER + headerIdCounter, header);
                    headerIdCounter++;
                    notifyItemInserted(getHeaderCount() - 1);
                    if (rv != null && getItemCount() > 0)
                        rv.smoothScrollToPosition(getHeaderCount() - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public void notifyHeaderViewChanged(View header) {
        // A header's index in the array equals its adapter position, because headers come first in
        // key order.
        int index = headerViews.indexOfValue(header);
        if (index >= 0) {
            notifyItemChanged(index, PAYLOAD_CHANGED);
        }
    }


    /**
     * Removing a header shifts the positions of everything after it, so the whole set is
     * refreshed.
     */
    public void removeHeaderView(View header) {
        if (header == null) return;
        int index = headerViews.indexOfValue(header);
        if (index >= 0) {
            headerViews.removeAt(index);
            notifyDataSetChanged();
        }
    }

    public void clearHeaderViews() {
        if (headerViews.size() == 0) return;
        headerViews.clear();
        notifyDataSetChanged();
    }

    private boolean isHeaderView(int position) {
        // Headers occupy positions 0 to getHeaderCount() - 1.
        return !isEmptyMode() && position < getHeaderCount();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    //==============================增加 Footer======================================================

    public CommonHFAdapter<T> addFooterView(View footer) {
        return addFooterViewWithScroll(null, footer);
    }

    /**
     * Throws when the last row is the load-more placeholder, so a footer cannot follow it. A new
     * footer has the highest key, so it is inserted at the last position.
     */
    public CommonHFAdapter<T> addFooterViewWithScroll(RecyclerView rv, View footer) {
        if (getAllItemCount() > 0 && isLoadMorePosition(getAllItemCount() - 1)) {
            throw new IllegalStateException("can't add footer when there is load more view");
        }
        if (footer != null && footerViews.indexOfValue(footer) < 0) {
            if (isEmptyMode()) {
                footerViews.put(FOOTER_VIEW_TYPE_BASE + footerIdCounter, footer);
                footerIdCounter++;
                notifyDataSetChanged();
            } else {
                footerViews.put(FOOTER_VIEW_TYPE_BASE + footerIdCounter, footer);
                footerIdCounter++;
                notifyItemInserted(getAllItemCount() - 1);
                //滚动到新添加的footer
                if (rv != null && getAllItemCount() > 0) {
                    rv.smoothScrollToPosition(getAllItemCount() - 1);
                }
            }
        }
        return this;
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public void notifyFooterViewChanged(View footer) {
        // The footer's adapter position is its index plus the header count plus data size.
        // Example: 1 header, 4 data items and footer index 0 give position 5.
        int index = footerViews.indexOfValue(footer);
        if (index >= 0) {
            notifyItemChanged(index + (getHeaderCount() + data.size()), PAYLOAD_CHANGED);
        }
    }

    public void removeFooterView(View footer) {
        if (footer == null) return;
        int index = footerViews.indexOfValue(footer);
        if (index >= 0) {
            footerViews.removeAt(index);
            notifyDataSetChanged();
        }
    }

    public void clearFooterViews() {
        if (footerViews.size() == 0) return;
        footerViews.clear();
        notifyDataSetChanged();
    }

    private boolean isFooterView(int position) {
        // The footer range starts after all headers and all data, including any placeholder.
        return !isEmptyMode() && position >= getHeaderCount() + data.size();
    }
    //==============================================================================================

    private boolean isEmptyMode() {
        return emptyView != null
                && getHeaderCount() == 0
                && data.isEmpty()
                && getFooterCount() == 0;
    }

    /**
     * Takes a data index, shifts it past the headers, and sends the payload so the partial-update
     * path can run.
     */
    public void notifyDataItemChanged(int position) {
        notifyItemChanged(getHeaderCount() + position, PAYLOAD_CHANGED);
    }

    public void notifyDataItemRangeChanged(int positionStart, int itemCount) {
        notifyItemRangeChanged(getHeaderCount() + positionStart, itemCount, PAYLOAD_CHANGED);
    }

    /**
     * setAdapter calls onAttachedToRecyclerView, so the grid span lookup is installed only if a
     * GridLayoutManager is already set on the RecyclerView.
     */
    public CommonHFAdapter<T> attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    //optional setting
    //==============================================================================================

    public CommonHFAdapter<T> setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public CommonHFAdapter<T> setOnDataBindListener(OnDataBindListener onDataBindListener) {
        this.onDataBindListener = onDataBindListener;
        return this;
    }

    public CommonHFAdapter<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public CommonHFAdapter<T> setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
        return this;
    }

    public CommonHFAdapter<T> setOnItemPartUpdateListener(OnItemPartUpdateListener onItemPartUpdateListener) {
        this.onItemPartUpdateListener = onItemPartUpdateListener;
        return this;
    }

    public CommonHFAdapter<T> setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        return this;
    }


    /**
     * Used as the load-more row. If it is unset, setOnLoadMoreListener creates a default one.
     */
    public CommonHFAdapter<T> setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public CommonHFAdapter<T> setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * 要注意设置了 OnLoadMoreListener，就相当于使能了 canLoadMore=true
     */
    public CommonHFAdapter<T> setOnLoadMoreListener(final RecyclerView recyclerView, final OnLoadMoreListener loadMoreListener) {
        this.onLoadMoreListener = loadMoreListener;
        this.canLoadMore = true;

        if (loadMoreView == null) {
            loadMoreView = new DefaultLoadMoreView(recyclerView.getContext());
        }
        recyclerView.addOnScrollListener(new OnScrollBottomListener() {
            @Override
            public void onScrollBottom() {
                //如果已经有了footer,就不要添加加载更多了
                if (getFooterCount() != 0) {
                    return;
                }
                if (!canLoadMore) return;
                //判断是否有加载更多的必要
                if (data.size() < pageSize) {
                    return;
                }
                //切换到加载中状态
                loadMoreView.onReset();
                loadMoreView.onLoading();
                //关闭触发加载,禁止下次继续调用
                canLoadMore = false;
                data.add(null);
                int loadMorePosition = getHeaderCount() + data.size() - 1;
                notifyItemInserted(loadMorePosition);
                recyclerView.smoothScrollToPosition(loadMorePosition);

                loadMoreListener.onLoadMore();
            }
        });

        return this;
    }


    /**
     * After showing the failed state, resetLoadMore turns the trigger back on, calls onReset on
     * the view and removes the placeholder.
     */
    public void loadMoreFailed() {
        if (onLoadMoreListener != null) {
            //切换到失败状态 (注意状态复位)
            loadMoreView.onFail();
            resetLoadMore();//复位状态
        }
    }

    /**
     * The placeholder is removed only if the last data entry is null. The notified position,
     * header count plus the new size, is where that entry sat.
     */
    public void resetLoadMore() {
        if (onLoadMoreListener != null) {
            //复位状态
            canLoadMore = true;
            loadMoreView.onReset();
            //移除最后一个null数据
            if (data.size() > 0 && data.get(data.size() - 1) == null) {
                data.remove(data.size() - 1);
                notifyItemRemoved(getHeaderCount() + data.size());
            }
        }
    }

    /**
     * Turns triggering off and shows the end state. Any placeholder stays in data.
     */
    public void loadMoreEnd() {
        if (onLoadMoreListener != null) {
            canLoadMore = false;
            loadMoreView.onEnd();
        }

    }


    /**
     * Example with pageSize 10. A successful load of 10 turns the trigger back on. A successful
     * load of 4 turns it off, and if there are no footers and addLoadMoreWhenEmpty is set, it
     * makes sure a placeholder exists and shows the end state. A failed load of 10 goes to
     * loadMoreFailed, and any other failed count goes to loadMoreEnd.
     */
    public void loadMoreComplete(boolean loadOk, int loadSize) {
        if (onLoadMoreListener != null) {
            if (loadOk) {//请求成功
                if (loadSize == getPageSize()) {//只有在相等的情况下才继续触发
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                    //没有footer时添加一个加载更多占位并显示结束状态
                    if (getFooterCount() == 0 && addLoadMoreWhenEmpty) {
                        // Prevents a second null placeholder when one is already last.
                        if (!isLoadMorePosition(getHeaderCount() + data.size() - 1)) {
                            data.add(null);
                            notifyItemInserted(getHeaderCount() + data.size() - 1);
                        }
                        loadMoreEnd();
                    }
                }
            } else {//请求失败
                if (loadSize == getPageSize()) {
                    //切换到失败状态
                    loadMoreFailed();
                } else {
                    loadMoreEnd();
                }
            }
        }
    }

    public CommonHFAdapter<T> setAddLoadMoreWhenEmpty(boolean addLoadMoreWhenEmpty) {
        this.addLoadMoreWhenEmpty = addLoadMoreWhenEmpty;
        return this;
    }

    public CommonHFAdapter<T> setMultiTypeItemSupport(MultiTypeItemSupport multiTypeItemSupport) {
        this.multiTypeItemSupport = multiTypeItemSupport;
        return this;
    }

    /**
     * 接口
     */
    public interface OnItemClickListener {
        void onItemClick(Integer position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(Integer position);
    }

    public interface OnDataBindListener {
        void onDataBind(ViewHolder holder, Integer position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemPartUpdateListener {
        void onItemPartUpdate(ViewHolder holder, Integer position);
    }

    /**
     * getItemViewType receives a data index, and getLayoutId receives the type returned from it.
     */
    public interface MultiTypeItemSupport {
        int getItemViewType(int position);

        int getLayoutId(int viewType);
    }

}
