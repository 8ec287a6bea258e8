/*
 * Binds the thirteen views of AgentProfitFragment by id for ButterKnife and clears them again in
 * unbind(). It registers no listeners, so binding consists only of field assignments.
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

public class AgentProfitFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind() so that a second call can be detected.
   */
  private AgentProfitFragment target;

  /**
   * Each lookup must find a view of the stated type under its id in source. ButterKnife's Utils
   * throws, naming the field, if a view is missing or of the wrong type, so a layout change that
   * drops an id fails here at bind time rather than later.
   */
  @UiThread
  public AgentProfitFragment_ViewBinding(AgentProfitFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLegalPerson = Utils.findRequiredViewAsType(source, R.id.tv_legal_person, "field 'tvLegalPerson'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
    target.tv_childPlatformCount = Utils.findRequiredViewAsType(source, R.id.tv_childPlatformCount, "field 'tv_childPlatformCount'", TextView.class);
    target.tv_webRedCount = Utils.findRequiredViewAsType(source, R.id.tv_webRedCount, "field 'tv_webRedCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
    target.tv_childPlatformServiceCommisionSum = Utils.findRequiredViewAsType(source, R.id.tv_childPlatformServiceCommisionSum, "field 'tv_childPlatformServiceCommisionSum'", TextView.class);
    target.tv_webRedServiceCommissionSum = Utils.findRequiredViewAsType(source, R.id.tv_webRedServiceCommissionSum, "field 'tv_webRedServiceCommissionSum'", TextView.class);
    target.tv_childPlatformSalesCommisionSum = Utils.findRequiredViewAsType(source, R.id.tv_childPlatformSalesCommisionSum, "field 'tv_childPlatformSalesCommisionSum'", TextView.class);
    // mRefresh must be bound before the fragment registers its refresh listener, which it does
    // right after bind returns.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentProfitFragment target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment drop its view references; any later use of these
    // fields in the fragment throws a NullPointerException.
    target.tvName = null;
    target.tvLegalPerson = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvUserNumber = null;
    target.tv_childPlatformCount = null;
    target.tv_webRedCount = null;
    target.tvTotal = null;
    target.tvUserMoney = null;
    target.tv_childPlatformServiceCommisionSum = null;
    target.tv_webRedServiceCommissionSum = null;
    target.tv_childPlatformSalesCommisionSum = null;
    target.mRefresh = null;
  }
}
