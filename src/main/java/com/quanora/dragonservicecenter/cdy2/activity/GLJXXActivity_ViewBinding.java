/*
 * Connects GLJXXActivity's mRefresh and rvGoods fields to their views and sends taps on iv_back
 * through a DebouncingOnClickListener to onViewClicked. unbind reverses this and may run only
 * once.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class GLJXXActivity_ViewBinding implements Unbinder {
  private GLJXXActivity target;

  /**
   * Kept so that unbind can remove the click listener from the iv_back view.
   */
  private View view7f09046a;

  @UiThread
  public GLJXXActivity_ViewBinding(GLJXXActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GLJXXActivity_ViewBinding(final GLJXXActivity target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09046a = view;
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
    GLJXXActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvGoods = null;

    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
  }
}
