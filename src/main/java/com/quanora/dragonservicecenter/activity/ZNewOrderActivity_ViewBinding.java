/*
 * ButterKnife binding for ZNewOrderActivity. The constructor finds iv_back in the given root,
 * which is the window decor view by default, and routes its debounced clicks to target.onClick.
 * unbind detaches the listener and drops both references.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class ZNewOrderActivity_ViewBinding implements Unbinder {
  private ZNewOrderActivity target;

  private View ivBack;

  @UiThread
  public ZNewOrderActivity_ViewBinding(ZNewOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZNewOrderActivity_ViewBinding(final ZNewOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
