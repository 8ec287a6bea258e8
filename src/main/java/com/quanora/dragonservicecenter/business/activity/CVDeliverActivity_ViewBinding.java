/*
 * Attaches click handlers to the iv_back and tv_back views of the delivery screen, each passing
 * the tapped view to onViewClicked so the activity can tell them apart by id. unbind detaches both
 * handlers and can succeed only once.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class CVDeliverActivity_ViewBinding implements Unbinder {
  private CVDeliverActivity target;

  /**
   * Views are kept so unbind can remove the listeners set on them.
   */
  private View ivBack;
  private View tvBack;

  @UiThread
  public CVDeliverActivity_ViewBinding(CVDeliverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CVDeliverActivity_ViewBinding(final CVDeliverActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    // The debouncing listener ignores repeat taps until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeat unbind throw.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
    tvBack.setOnClickListener(null);
    tvBack = null;
  }
}
