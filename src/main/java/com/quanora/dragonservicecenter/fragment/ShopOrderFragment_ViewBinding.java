/*
 * Connects ShopOrderFragment to its views. The constructor finds the tab layout, pager and back
 * text view by id in the inflated source view. unbind sets those fields and its own target to
 * null. A second unbind call throws, because the first call has already cleared target.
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

public class ShopOrderFragment_ViewBinding implements Unbinder {
  private ShopOrderFragment target;

  @UiThread
  public ShopOrderFragment_ViewBinding(ShopOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vgMy = Utils.findRequiredViewAsType(source, R.id.vg_my, "field 'vgMy'", MyViewPager.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderFragment target = this.target;
    // The cleared target is the guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vgMy = null;
    target.tvBack = null;
  }
}
