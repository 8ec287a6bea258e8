/*
 * Connects LiveVideoListActivity's annotated fields and its back-button click handler to views
 * found under a root, which by default is the window's decor view. Required lookups fail when a
 * view is absent. unbind nulls the fields, detaches the click listener, and throws if it is called
 * twice.
 */
package com.quanora.dragonservicecenter.lvb.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class LiveVideoListActivity_ViewBinding implements Unbinder {
  private LiveVideoListActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on the back button.
   */
  private View view7f09046a;

  @UiThread
  public LiveVideoListActivity_ViewBinding(LiveVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveVideoListActivity_ViewBinding(final LiveVideoListActivity target, View source) {
    this.target = target;

    View view;
    target.rv_live = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rv_live'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09046a = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to onViewClicked.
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
    LiveVideoListActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_live = null;
    target.mRefresh = null;

    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
  }
}
