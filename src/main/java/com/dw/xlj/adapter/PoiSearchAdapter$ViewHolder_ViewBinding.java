/*
 * Fills a PoiSearchAdapter.ViewHolder's title and address text views by looking them up by id in
 * the given row view. unbind sets them to null again, so the holder stops referring to them.
 */
package com.dw.xlj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.xlj.R;

public class PoiSearchAdapter$ViewHolder_ViewBinding<T extends PoiSearchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PoiSearchAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvAddress = null;

    this.target = null;
  }
}
