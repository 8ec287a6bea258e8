/*
 * Generated ButterKnife binder for CXGGLBActivity. The constructor looks up the swipe layout and
 * the list by id, throwing if either is missing or of another type, and routes taps on the back
 * icon to onClick. unbind clears those fields and the listener, and it may run only once.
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

public class CXGGLBActivity_ViewBinding implements Unbinder {
  private CXGGLBActivity target;

  private View ivLeftClickView;

  @UiThread
  public CXGGLBActivity_ViewBinding(CXGGLBActivity target) {
    // Looks views up from the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CXGGLBActivity_ViewBinding(CXGGLBActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CXGGLBActivity target = this.target;
    // A second unbind throws here instead of doing nothing, because target was cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvGoods = null;

    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
  }
}
