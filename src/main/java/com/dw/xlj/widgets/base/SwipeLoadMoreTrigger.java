/*
 * A no-argument onLoadMore method, the same shape as OnLoadMoreListener but a separate type.
 */
package com.dw.xlj.widgets.base;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
