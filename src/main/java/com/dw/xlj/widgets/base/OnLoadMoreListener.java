/*
 * One no-argument callback for implementers to react to a load-more request.
 */
package com.dw.xlj.widgets.base;

public interface OnLoadMoreListener {

    /**
     * 加载更多数据
     */
    void onLoadMore();
}
