/*
 * Binds PlatformManagement2Fragment's eleven view fields to the inflated layout and later sets
 * them back to null. The constructor finds each view by id in source, checking that it exists and
 * has the expected class, and keeps the fragment as target. unbind sets target to null and then
 * every field the constructor set.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class PlatformManagement2Fragment_ViewBinding implements Unbinder {
  private PlatformManagement2Fragment target;

  @UiThread
  public PlatformManagement2Fragment_ViewBinding(PlatformManagement2Fragment target, View source) {
    this.target = target;

    // If an id is missing from source, or points to a view of another class, the lookup throws
    // IllegalStateException with the field description in its message.
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tvDayCount'", TextView.class);
    target.tvDayAmount = Utils.findRequiredViewAsType(source, R.id.tv_day_amount, "field 'tvDayAmount'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvZCount = Utils.findRequiredViewAsType(source, R.id.tv_z_count, "field 'tvZCount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvTkje = Utils.findRequiredViewAsType(source, R.id.tv_tkje, "field 'tvTkje'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvZAmount = Utils.findRequiredViewAsType(source, R.id.tv_z_amount, "field 'tvZAmount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformManagement2Fragment target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must match the constructor field for field; a field left out here would keep its view after
    // the fragment's view is destroyed.
    target.tvDayCount = null;
    target.tvDayAmount = null;
    target.tvTotalCount = null;
    target.tvZCount = null;
    target.tvTotalAmount = null;
    target.tvTkje = null;
    target.tvProfit = null;
    target.tvZAmount = null;
    target.tvTotal = null;
    target.mRefresh = null;
    target.tv_count = null;
  }
}
