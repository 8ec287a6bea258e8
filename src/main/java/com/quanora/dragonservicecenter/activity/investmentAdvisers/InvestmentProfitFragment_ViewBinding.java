/*
 * Binds the eleven view fields of InvestmentProfitFragment to its inflated layout and clears them
 * again. ButterKnife.bind(this, view) in the fragment's onCreateView creates this binding, and
 * onDestroyView calls unbind(), so the fields hold views only between those two calls.
 */
package com.quanora.dragonservicecenter.activity.investmentAdvisers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class InvestmentProfitFragment_ViewBinding implements Unbinder {
  private InvestmentProfitFragment target;

  @UiThread
  public InvestmentProfitFragment_ViewBinding(InvestmentProfitFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
    target.tvSubNumber = Utils.findRequiredViewAsType(source, R.id.tv_sub_number, "field 'tvSubNumber'", TextView.class);
    target.tvNetStarNumber = Utils.findRequiredViewAsType(source, R.id.tv_net_star_number, "field 'tvNetStarNumber'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
    target.tvServeMoney = Utils.findRequiredViewAsType(source, R.id.tv_serve_money, "field 'tvServeMoney'", TextView.class);
    target.tvSubSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_sub_sale_money, "field 'tvSubSaleMoney'", TextView.class);
    // The SwipeRefreshLayout is bound last, but the fragment only uses it after bind returns, so
    // the order of these lookups does not matter.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentProfitFragment target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind() is caught by the
    // check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the old views be collected while the fragment instance may outlive
    // its view; no click listeners were attached, so only fields need clearing.
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvUserNumber = null;
    target.tvSubNumber = null;
    target.tvNetStarNumber = null;
    target.tvTotal = null;
    target.tvUserMoney = null;
    target.tvServeMoney = null;
    target.tvSubSaleMoney = null;
    target.mRefresh = null;
  }
}
