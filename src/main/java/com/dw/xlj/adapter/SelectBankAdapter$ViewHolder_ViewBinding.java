/*
 * Fills a SelectBankAdapter.ViewHolder's status text, card number text and select icon by id from
 * the row view. unbind sets all three back to null, so the holder no longer refers to them.
 */
package com.dw.xlj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.xlj.R;

public class SelectBankAdapter$ViewHolder_ViewBinding<T extends SelectBankAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectBankAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvBankStatus = Utils.findRequiredViewAsType(source, R.id.tv_bank_status, "field 'mTvBankStatus'", TextView.class);
    target.mTvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'mTvBankNo'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, because the first call already set target to null
    // and cleared the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBankStatus = null;
    target.mTvBankNo = null;
    target.mIvSelect = null;

    this.target = null;
  }
}
