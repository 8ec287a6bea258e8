/*
 * Connects RePlayFragment's grid and refresh layout to their views by id when bound, and clears
 * those fields on unbind. The constructor fails when a required view is missing or has the wrong
 * type.
 */
package com.quanora.dragonservicecenter.xpt.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class RePlayFragment_ViewBinding implements Unbinder {
  private RePlayFragment target;

  @UiThread
  public RePlayFragment_ViewBinding(RePlayFragment target, View source) {
    this.target = target;

    target.rv_live = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rv_live'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RePlayFragment target = this.target;
    // A second unbind finds `target` already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_live = null;
    target.mRefresh = null;
  }
}
