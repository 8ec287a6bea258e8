/*
 * Binds the views of a PlatformCanFragment's layout to that fragment's fields, and clears them
 * again when the view is torn down. The constructor looks up each id under the given root view
 * with findRequiredViewAsType and stores the result on the target. That call throws if an id is
 * absent or the view is of a different type, so a layout change surfaces at bind time rather than
 * as a later null. unbind() drops the target reference and nulls the same fields. The constructor
 * must run first, and each instance can be unbound only once.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatformCanFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(); unbind() sets it to null, which marks the binding
   * as spent.
   */
  private PlatformCanFragment target;

  /**
   * Must run on the UI thread with the inflated root view as source, since every lookup searches
   * that view's hierarchy.
   */
  @UiThread
  public PlatformCanFragment_ViewBinding(PlatformCanFragment target, View source) {
    this.target = target;

    // The quoted text is only used in the exception message when the view is missing or has the
    // wrong type, naming the field that failed.
    target.tvLptAcount = Utils.findRequiredViewAsType(source, R.id.tv_lptAcount, "field 'tvLptAcount'", TextView.class);
    target.tvMaxShopLevel = Utils.findRequiredViewAsType(source, R.id.tv_maxShopLevel, "field 'tvMaxShopLevel'", TextView.class);
    target.tvNetshopCount = Utils.findRequiredViewAsType(source, R.id.tv_netshopCount, "field 'tvNetshopCount'", TextView.class);
    target.tvOnrunNetshopCount = Utils.findRequiredViewAsType(source, R.id.tv_onrunNetshopCount, "field 'tvOnrunNetshopCount'", TextView.class);
    target.tvUnrunNetshopCount = Utils.findRequiredViewAsType(source, R.id.tv_unrunNetshopCount, "field 'tvUnrunNetshopCount'", TextView.class);
    target.tvLongshopCount = Utils.findRequiredViewAsType(source, R.id.tv_longshopCount, "field 'tvLongshopCount'", TextView.class);
    target.tvLongshopACount = Utils.findRequiredViewAsType(source, R.id.tv_longshopACount, "field 'tvLongshopACount'", TextView.class);
    target.tvLongshopBCount = Utils.findRequiredViewAsType(source, R.id.tv_longshopBCount, "field 'tvLongshopBCount'", TextView.class);
    target.tvLongshopACCount = Utils.findRequiredViewAsType(source, R.id.tv_longshopACCount, "field 'tvLongshopACCount'", TextView.class);
    target.tvGoodsSalesAmount = Utils.findRequiredViewAsType(source, R.id.tv_goodsSalesAmount, "field 'tvGoodsSalesAmount'", TextView.class);
    target.tvPlatGoodsSalseAmount = Utils.findRequiredViewAsType(source, R.id.tv_platGoodsSalseAmount, "field 'tvPlatGoodsSalseAmount'", TextView.class);
    target.tvSuppGoodsSalseAmount = Utils.findRequiredViewAsType(source, R.id.tv_suppGoodsSalseAmount, "field 'tvSuppGoodsSalseAmount'", TextView.class);
    target.tvPlatGoodsIncomeAmount = Utils.findRequiredViewAsType(source, R.id.tv_platGoodsIncomeAmount, "field 'tvPlatGoodsIncomeAmount'", TextView.class);
    target.tvPlatServiceFeeAmount = Utils.findRequiredViewAsType(source, R.id.tv_platServiceFeeAmount, "field 'tvPlatServiceFeeAmount'", TextView.class);
    target.tvNetshopBalanceAmount = Utils.findRequiredViewAsType(source, R.id.tv_netshopBalanceAmount, "field 'tvNetshopBalanceAmount'", TextView.class);
    target.tvPrizeAmount = Utils.findRequiredViewAsType(source, R.id.tv_prizeAmount, "field 'tvPrizeAmount'", TextView.class);
    target.tvPlatTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_platTotalAmount, "field 'tvPlatTotalAmount'", TextView.class);
    target.tvSupplierCount = Utils.findRequiredViewAsType(source, R.id.tv_supplierCount, "field 'tvSupplierCount'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goodsCount, "field 'tvGoodsCount'", TextView.class);
    target.tvGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_goodsTotal, "field 'tvGoodsTotal'", TextView.class);
    target.tvFullTimeSupplierCount = Utils.findRequiredViewAsType(source, R.id.tv_fullTimeSupplierCount, "field 'tvFullTimeSupplierCount'", TextView.class);
    target.tvPartTimeSupplierCount = Utils.findRequiredViewAsType(source, R.id.tv_partTimeSupplierCount, "field 'tvPartTimeSupplierCount'", TextView.class);
    target.tvFullTimeNetshopCount = Utils.findRequiredViewAsType(source, R.id.tv_fullTimeNetshopCount, "field 'tvFullTimeNetshopCount'", TextView.class);
    target.tvPartTimeNetshopCount = Utils.findRequiredViewAsType(source, R.id.tv_partTimeNetshopCount, "field 'tvPartTimeNetshopCount'", TextView.class);
    // The refresh container is bound with its own library type, so the cast check covers
    // SmartRefreshLayout rather than TextView.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformCanFragment target = this.target;
    // A second unbind() finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding is marked spent even if a later
    // step fails.
    this.target = null;

    // Every field set in the constructor is nulled here, so no views are reachable through the
    // fragment after its view is destroyed.
    target.tvLptAcount = null;
    target.tvMaxShopLevel = null;
    target.tvNetshopCount = null;
    target.tvOnrunNetshopCount = null;
    target.tvUnrunNetshopCount = null;
    target.tvLongshopCount = null;
    target.tvLongshopACount = null;
    target.tvLongshopBCount = null;
    target.tvLongshopACCount = null;
    target.tvGoodsSalesAmount = null;
    target.tvPlatGoodsSalseAmount = null;
    target.tvSuppGoodsSalseAmount = null;
    target.tvPlatGoodsIncomeAmount = null;
    target.tvPlatServiceFeeAmount = null;
    target.tvNetshopBalanceAmount = null;
    target.tvPrizeAmount = null;
    target.tvPlatTotalAmount = null;
    target.tvSupplierCount = null;
    target.tvGoodsCount = null;
    target.tvGoodsTotal = null;
    target.tvFullTimeSupplierCount = null;
    target.tvPartTimeSupplierCount = null;
    target.tvFullTimeNetshopCount = null;
    target.tvPartTimeNetshopCount = null;
    target.smartRefreshLayout = null;
  }
}
