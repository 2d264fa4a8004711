/*
 * Connects the four GoodsListAdapter.ViewHolder fields (cover image, title, market price, rent) to
 * their views by ID. unbind clears the same four fields and drops the target so no row views stay
 * referenced.
 */
package com.dw.xlj.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.xlj.R;

public class GoodsListAdapter$ViewHolder_ViewBinding<T extends GoodsListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the ID or the view has the wrong type, naming the
    // field in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'mTvMarketPrice'", TextView.class);
    target.mTvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'mTvRent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.mTitle = null;
    target.mTvMarketPrice = null;
    target.mTvRent = null;

    this.target = null;
  }
}
