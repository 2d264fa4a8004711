/*
 * Binds ClassificationAdapter.ViewHolder to its row views: the constructor fetches the title
 * TextView and the underline view by ID, and unbind nulls both and releases the target.
 */
package com.dw.xlj.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.xlj.R;

public class ClassificationAdapter$ViewHolder_ViewBinding<T extends ClassificationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassificationAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // findRequiredView does no type check, so viewLine can be any View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.viewLine = null;

    this.target = null;
  }
}
