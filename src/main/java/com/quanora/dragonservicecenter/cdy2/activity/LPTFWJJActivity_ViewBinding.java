/*
 * Connects the back button of LPTFWJJActivity to its onViewClicked handler, and later disconnects
 * it. The constructor finds the view under the given root, or under the window's decor view in the
 * one-argument form. It keeps that view so that unbind can remove the listener.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class LPTFWJJActivity_ViewBinding implements Unbinder {
  private LPTFWJJActivity target;

  private View view7f09046a;

  @UiThread
  public LPTFWJJActivity_ViewBinding(LPTFWJJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LPTFWJJActivity_ViewBinding(final LPTFWJJActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09046a = view;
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
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
  }
}
