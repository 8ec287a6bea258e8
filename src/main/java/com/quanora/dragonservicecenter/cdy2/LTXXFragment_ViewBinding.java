/*
 * Looks up the refresh layout and RecyclerView by id in the inflated view and assigns them to
 * LTXXFragment's fields; unbind nulls them again and may run only once.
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

public class LTXXFragment_ViewBinding implements Unbinder {
  private LTXXFragment target;

  @UiThread
  public LTXXFragment_ViewBinding(LTXXFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
  }

  /**
   * Throws if the bindings were already cleared, since target is then null.
   */
  @Override
  @CallSuper
  public void unbind() {
    LTXXFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvGoods = null;
  }
}
