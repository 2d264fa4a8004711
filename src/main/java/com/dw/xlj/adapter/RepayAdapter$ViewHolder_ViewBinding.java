/*
 * Fills a RepayAdapter.ViewHolder's time and content text views and its two axis views by id from
 * the row view. unbind sets all four back to null.
 */
package com.dw.xlj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.xlj.R;

public class RepayAdapter$ViewHolder_ViewBinding<T extends RepayAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RepayAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The axis views are looked up without a type check, so any View under these ids is accepted.
    target.vAxisHeader = Utils.findRequiredView(source, R.id.v_axis_header, "field 'vAxisHeader'");
    target.vAxisFooter = Utils.findRequiredView(source, R.id.v_axis_footer, "field 'vAxisFooter'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvContent = null;
    target.vAxisHeader = null;
    target.vAxisFooter = null;

    this.target = null;
  }
}
