/*
 * One no-argument onRefresh callback with no return value, for implementers.
 */
package com.dw.xlj.widgets.base;

public interface OnRefreshListener {
    void onRefresh();
}
