/*
 * Binds GLLTFragment's rvGoods and mRefresh from a root view by id. Each lookup is required, so a
 * missing view or a view of the wrong type fails at bind time. unbind nulls both fields and drops
 * the fragment reference.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class GLLTFragment_ViewBinding implements Unbinder {
  private GLLTFragment target;

  @UiThread
  public GLLTFragment_ViewBinding(GLLTFragment target, View source) {
    this.target = target;

    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GLLTFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.mRefresh = null;
  }
}
