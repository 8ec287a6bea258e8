/*
 * Wires RealHomeQueryShopFragment's shop list, tab strip and swipe-refresh views to their ids in
 * the given layout, and nulls them on unbind. Each lookup throws if its id is missing or the view
 * has a different class, so the layout and the fragment's field types must agree. No clicks are
 * bound, so unbind only clears fields.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * RealHomeQueryShopFragment's @BindView fields; unbind() clears them again.
 */
public class RealHomeQueryShopFragment_ViewBinding implements Unbinder {
  private RealHomeQueryShopFragment target;

  @UiThread
  public RealHomeQueryShopFragment_ViewBinding(RealHomeQueryShopFragment target, View source) {
    this.target = target;

    target.shopRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_recycler_view, "field 'shopRecyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealHomeQueryShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields, so a second unbind fails on the check above.
    this.target = null;

    target.shopRecyclerView = null;
    target.tabLayout = null;
    target.swipeRefresh = null;
  }
}
