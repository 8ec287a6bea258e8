/*
 * ButterKnife binding for PlatformManagementActivity. The constructor looks up each required view
 * by id under a root view and stores it in the matching field of the activity. unbind clears those
 * fields and can run only once. ButterKnife.bind(this) in the activity reaches this class after
 * setContentView, so the ids already exist in the window.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;

public class PlatformManagementActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind to mark the binding as cleared.
   */
  private PlatformManagementActivity target;

  @UiThread
  public PlatformManagementActivity_ViewBinding(PlatformManagementActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformManagementActivity_ViewBinding(PlatformManagementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field text names the failing field in that error.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.tvLivelyUserCnt = Utils.findRequiredViewAsType(source, R.id.tv_livelyUserCnt, "field 'tvLivelyUserCnt'", TextView.class);
    target.tvUnLivelyUserCnt = Utils.findRequiredViewAsType(source, R.id.tv_unLivelyUserCnt, "field 'tvUnLivelyUserCnt'", TextView.class);
    target.tvNormalUserCnt = Utils.findRequiredViewAsType(source, R.id.tv_normalUserCnt, "field 'tvNormalUserCnt'", TextView.class);
    target.tvNetshopUserCnt = Utils.findRequiredViewAsType(source, R.id.tv_netshopUserCnt, "field 'tvNetshopUserCnt'", TextView.class);
    target.tvSShopUserCnt = Utils.findRequiredViewAsType(source, R.id.tv_SShopUserCnt, "field 'tvSShopUserCnt'", TextView.class);
    target.tvAShopUserCnt = Utils.findRequiredViewAsType(source, R.id.tv_AShopUserCnt, "field 'tvAShopUserCnt'", TextView.class);
    target.tvQShopUserCnt = Utils.findRequiredViewAsType(source, R.id.tv_QShopUserCnt, "field 'tvQShopUserCnt'", TextView.class);
    target.tvTheDayOrderCnt = Utils.findRequiredViewAsType(source, R.id.tv_theDayOrderCnt, "field 'tvTheDayOrderCnt'", TextView.class);
    target.tvTheDayOrderAmt = Utils.findRequiredViewAsType(source, R.id.tv_theDayOrderAmt, "field 'tvTheDayOrderAmt'", TextView.class);
    target.tvOrderCnt = Utils.findRequiredViewAsType(source, R.id.tv_orderCnt, "field 'tvOrderCnt'", TextView.class);
    target.tvOrderAmt = Utils.findRequiredViewAsType(source, R.id.tv_orderAmt, "field 'tvOrderAmt'", TextView.class);
    target.tvTransAmt = Utils.findRequiredViewAsType(source, R.id.tv_transAmt, "field 'tvTransAmt'", TextView.class);
    target.tvCFRAmt = Utils.findRequiredViewAsType(source, R.id.tv_CFRAmt, "field 'tvCFRAmt'", TextView.class);
    target.tvOrderGoodsAmt = Utils.findRequiredViewAsType(source, R.id.tv_orderGoodsAmt, "field 'tvOrderGoodsAmt'", TextView.class);
    target.tvGoodsAmt = Utils.findRequiredViewAsType(source, R.id.tv_goodsAmt, "field 'tvGoodsAmt'", TextView.class);
    target.tvManageAmt = Utils.findRequiredViewAsType(source, R.id.tv_manageAmt, "field 'tvManageAmt'", TextView.class);
    target.tvCommissionAmt = Utils.findRequiredViewAsType(source, R.id.tv_commissionAmt, "field 'tvCommissionAmt'", TextView.class);
    target.tvIncomeAmt = Utils.findRequiredViewAsType(source, R.id.tv_incomeAmt, "field 'tvIncomeAmt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformManagementActivity target = this.target;
    // A second unbind fails here, because the first call has already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views; code that uses a
    // field after unbind sees null.
    target.tvBack = null;
    target.tvName = null;
    target.mTabLayout = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.tvLivelyUserCnt = null;
    target.tvUnLivelyUserCnt = null;
    target.tvNormalUserCnt = null;
    target.tvNetshopUserCnt = null;
    target.tvSShopUserCnt = null;
    target.tvAShopUserCnt = null;
    target.tvQShopUserCnt = null;
    target.tvTheDayOrderCnt = null;
    target.tvTheDayOrderAmt = null;
    target.tvOrderCnt = null;
    target.tvOrderAmt = null;
    target.tvTransAmt = null;
    target.tvCFRAmt = null;
    target.tvOrderGoodsAmt = null;
    target.tvGoodsAmt = null;
    target.tvManageAmt = null;
    target.tvCommissionAmt = null;
    target.tvIncomeAmt = null;
  }
}
