/*
 * Connects VideotapePayActivity to its views. The constructor looks up rv_pay and the back button
 * in a root view and routes back-button clicks to onViewClicked. unbind clears the field, removes
 * the listener and drops the stored target, so the binding holds no views afterwards.
 */
package com.quanora.dragonservicecenter.lvb.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class VideotapePayActivity_ViewBinding implements Unbinder {
  private VideotapePayActivity target;

  private View ivBackView;

  @UiThread
  public VideotapePayActivity_ViewBinding(VideotapePayActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideotapePayActivity_ViewBinding(final VideotapePayActivity target, View source) {
    this.target = target;

    View view;
    target.rv_pay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rv_pay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores rapid repeat taps before
    // calling onViewClicked.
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
    VideotapePayActivity target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_pay = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
