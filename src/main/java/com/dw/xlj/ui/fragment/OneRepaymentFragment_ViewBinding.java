/*
 * Wires the five clickable views of a repayment fragment's layout to that fragment's single
 * onViewClicked handler. The constructor must run after the fragment's layout is inflated, since
 * it looks each view up in source. It keeps each view in a field so that unbind can detach the
 * listeners later, and unbind may only be called once.
 */
package com.dw.xlj.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.xlj.R;

public class OneRepaymentFragment_ViewBinding<T extends OneRepaymentFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's listener; the fragment itself gets no field for it.
   */
  private View tvVerificationView;

  private View ckPayAgreementView;

  private View tvLoanAgreementView;

  private View btnSubmitView;

  private View tvPayNumberView;

  @UiThread
  public OneRepaymentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails immediately if the id is absent from source, and the quoted text
    // names the binding in that error.
    view = Utils.findRequiredView(source, R.id.tv_verification, "method 'onViewClicked'");
    tvVerificationView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, so rapid double taps do not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five views share this handler, so onViewClicked must tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_pay_agreement, "method 'onViewClicked'");
    ckPayAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loan_agreement, "method 'onViewClicked'");
    tvLoanAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_number, "method 'onViewClicked'");
    tvPayNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing each listener releases the anonymous listener's hold on the fragment.
    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
    ckPayAgreementView.setOnClickListener(null);
    ckPayAgreementView = null;
    tvLoanAgreementView.setOnClickListener(null);
    tvLoanAgreementView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvPayNumberView.setOnClickListener(null);
    tvPayNumberView = null;

    this.target = null;
  }
}
