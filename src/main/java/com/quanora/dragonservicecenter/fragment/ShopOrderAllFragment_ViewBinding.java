/*
 * Ties ShopOrderAllFragment's ware list and refresh layout to views found in source, and releases
 * them on unbind. Both lookups are required: a missing max_list_ware or smart_refresh_layout id,
 * or a view of another class, makes construction throw.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.MaxHeightListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * ShopOrderAllFragment's @BindView fields; unbind() clears them again.
 */
public class ShopOrderAllFragment_ViewBinding implements Unbinder {
  private ShopOrderAllFragment target;

  @UiThread
  public ShopOrderAllFragment_ViewBinding(ShopOrderAllFragment target, View source) {
    // The target is kept so that unbind can later reach the same fragment's fields.
    this.target = target;

    target.maxListWare = Utils.findRequiredViewAsType(source, R.id.max_list_ware, "field 'maxListWare'", MaxHeightListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderAllFragment target = this.target;
    // Unbinding twice throws here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maxListWare = null;
    target.smartRefreshLayout = null;
  }
}
