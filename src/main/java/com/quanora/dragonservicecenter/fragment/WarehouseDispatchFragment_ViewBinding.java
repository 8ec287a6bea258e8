/*
 * Connects the dispatch fragment's three annotated view fields to the views in its inflated layout
 * and clears them again. ButterKnife.bind creates this object and returns it as the Unbinder kept
 * in mUnbinder.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.MyViewPager;

public class WarehouseDispatchFragment_ViewBinding implements Unbinder {
  private WarehouseDispatchFragment target;

  @UiThread
  public WarehouseDispatchFragment_ViewBinding(WarehouseDispatchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view is not of the given type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vgMy = Utils.findRequiredViewAsType(source, R.id.vg_my, "field 'vgMy'", MyViewPager.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseDispatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind call fails at the check above instead of
    // running twice.
    this.target = null;

    target.tablayout = null;
    target.vgMy = null;
    target.tvBack = null;
  }
}
