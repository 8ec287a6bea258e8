/*
 * Connects ZXSCActivity's layout to its code. The constructor looks up the fee label and preview
 * image into the activity's fields and wires four buttons to onViewClicked, and unbind undoes all
 * of it. The one-argument form searches the window's decor view, so it must run after
 * setContentView. Each stored view reference exists so unbind can later remove that view's
 * listener.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class ZXSCActivity_ViewBinding implements Unbinder {
  private ZXSCActivity target;

  private View ivBackView;

  private View btnCancel2View;

  private View btnNext2View;

  private View fbBtnView;

  @UiThread
  public ZXSCActivity_ViewBinding(ZXSCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZXSCActivity_ViewBinding(final ZXSCActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or has
    // another type, so a mismatched layout fails at bind time rather than later.
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.iv_business_license = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel2, "method 'onViewClicked'");
    btnCancel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next2, "method 'onViewClicked'");
    btnNext2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fbBtn, "method 'onViewClicked'");
    fbBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZXSCActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fee = null;
    target.iv_business_license = null;

    // Removing the listeners releases the anonymous listeners' reference to the activity through
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCancel2View.setOnClickListener(null);
    btnCancel2View = null;
    btnNext2View.setOnClickListener(null);
    btnNext2View = null;
    fbBtnView.setOnClickListener(null);
    fbBtnView = null;
  }
}
