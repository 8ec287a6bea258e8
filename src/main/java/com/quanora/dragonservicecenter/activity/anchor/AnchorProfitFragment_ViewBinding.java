/*
 * Binds the views of an AnchorProfitFragment layout to that fragment's fields and later releases
 * them. The constructor looks up each view by id inside the given root, checks its type and stores
 * it in the matching field on the target. unbind nulls the same fields so the fragment no longer
 * holds its views. The constructor must run first, and unbind may run only once per binding.
 */
package com.quanora.dragonservicecenter.activity.anchor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class AnchorProfitFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards marks this binding as cleared.
   */
  private AnchorProfitFragment target;

  @UiThread
  public AnchorProfitFragment_ViewBinding(AnchorProfitFragment target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent from source or
    // the view is not the stated class, and the quoted field text goes into that error. A layout
    // missing any of these ids therefore fails at bind time instead of leaving a null field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_legal_person = Utils.findRequiredViewAsType(source, R.id.tv_legal_person, "field 'tv_legal_person'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
    target.tvSubNumber = Utils.findRequiredViewAsType(source, R.id.tv_sub_number, "field 'tvSubNumber'", TextView.class);
    target.tvNetStarNumber = Utils.findRequiredViewAsType(source, R.id.tv_net_star_number, "field 'tvNetStarNumber'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
    target.tv_childPlatformServiceCommisionSum = Utils.findRequiredViewAsType(source, R.id.tv_childPlatformServiceCommisionSum, "field 'tv_childPlatformServiceCommisionSum'", TextView.class);
    target.tv_webRedServiceCommissionSum = Utils.findRequiredViewAsType(source, R.id.tv_webRedServiceCommissionSum, "field 'tv_webRedServiceCommissionSum'", TextView.class);
    target.tv_childPlatformSalesCommisionSum = Utils.findRequiredViewAsType(source, R.id.tv_childPlatformSalesCommisionSum, "field 'tv_childPlatformSalesCommisionSum'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorProfitFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding also drops its own reference to the fragment.
    this.target = null;

    target.tvName = null;
    target.tv_legal_person = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvUserNumber = null;
    target.tvSubNumber = null;
    target.tvNetStarNumber = null;
    target.tvTotal = null;
    target.tvUserMoney = null;
    target.tv_childPlatformServiceCommisionSum = null;
    target.tv_webRedServiceCommissionSum = null;
    target.tv_childPlatformSalesCommisionSum = null;
    target.mRefresh = null;
  }
}
