/*
 * Connects ActivityAdapter.ViewHolder fields to views in an item layout: the constructor looks up
 * the image and title views by ID and assigns them, and unbind clears them along with the held
 * target.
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

public class ActivityAdapter$ViewHolder_ViewBinding<T extends ActivityAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view is not of the given class; the
    // quoted name appears in that error.
    target.mIvActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'mIvActivity'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvActivity = null;
    target.mTvTitle = null;

    this.target = null;
  }
}
