/*
 * Connects a ShopAdministrationFragment to its inflated layout: the constructor finds each view by
 * id under the given root, casts it to the field's type and stores it in the fragment, and wires
 * one clickable row to the fragment's click handler. unbind undoes this by clearing every field it
 * set and detaching that listener, so the fragment stops holding views once its layout is gone.
 * The constructor must run first, and unbind may run only once for each binding.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopAdministrationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, which is how it detects a
   * second call.
   */
  private ShopAdministrationFragment target;

  /**
   * Kept only so unbind can remove the click listener from the row it was attached to; the
   * fragment's own field for that row is nulled separately.
   */
  private View view7f090846;

  /**
   * Must run on the main thread because it touches views; each lookup throws an exception quoting
   * the description string if the id is missing under source or the view has a different type.
   */
  @UiThread
  public ShopAdministrationFragment_ViewBinding(final ShopAdministrationFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvGoodsSellSum = Utils.findRequiredViewAsType(source, R.id.tv_goodsSellSum, "field 'tvGoodsSellSum'", TextView.class);
    target.tvWebGoodsSellSum = Utils.findRequiredViewAsType(source, R.id.tv_webGoodsSellSum, "field 'tvWebGoodsSellSum'", TextView.class);
    target.tvSubnetGoodsSum = Utils.findRequiredViewAsType(source, R.id.tv_subnetGoodsSum, "field 'tvSubnetGoodsSum'", TextView.class);
    target.tvGoodsRebateSum = Utils.findRequiredViewAsType(source, R.id.tv_goodsRebateSum, "field 'tvGoodsRebateSum'", TextView.class);
    target.tvOrderCloseCnt = Utils.findRequiredViewAsType(source, R.id.tv_orderCloseCnt, "field 'tvOrderCloseCnt'", TextView.class);
    target.tvOrderRefoundCnt = Utils.findRequiredViewAsType(source, R.id.tv_orderRefoundCnt, "field 'tvOrderRefoundCnt'", TextView.class);
    target.tvTermSaleAmt = Utils.findRequiredViewAsType(source, R.id.tv_termSaleAmt, "field 'tvTermSaleAmt'", TextView.class);
    target.tvTermFeeBaseAmt = Utils.findRequiredViewAsType(source, R.id.tv_termFeeBaseAmt, "field 'tvTermFeeBaseAmt'", TextView.class);
    target.tvNetShopCnt = Utils.findRequiredViewAsType(source, R.id.tv_netShopCnt, "field 'tvNetShopCnt'", TextView.class);
    target.im1 = Utils.findRequiredViewAsType(source, R.id.im_1, "field 'im1'", ImageView.class);
    target.reShopHome = Utils.findRequiredViewAsType(source, R.id.re_shop_home, "field 'reShopHome'", RecyclerView.class);
    target.tvNetUserCnt = Utils.findRequiredViewAsType(source, R.id.tv_netUserCnt, "field 'tvNetUserCnt'", TextView.class);
    target.im2 = Utils.findRequiredViewAsType(source, R.id.im_2, "field 'im2'", ImageView.class);
    target.reShopHomeUser = Utils.findRequiredViewAsType(source, R.id.re_shop_home_user, "field 'reShopHomeUser'", RecyclerView.class);
    target.tvAuthOrgCnt = Utils.findRequiredViewAsType(source, R.id.tv_authOrgCnt, "field 'tvAuthOrgCnt'", TextView.class);
    target.im3 = Utils.findRequiredViewAsType(source, R.id.im_3, "field 'im3'", ImageView.class);
    // The row is fetched untyped first so that the same View instance can be cast into the field
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.rl_shenhe, "field 'rlShenhe' and method 'onViewClicked'");
    target.rlShenhe = Utils.castView(view, R.id.rl_shenhe, "field 'rlShenhe'", RelativeLayout.class);
    view7f090846 = view;
    // The debouncing listener filters rapid repeat taps, then forwards the tapped view to the
    // fragment's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reSubnetHome2 = Utils.findRequiredViewAsType(source, R.id.re_subnet_home2, "field 'reSubnetHome2'", RecyclerView.class);
    target.tvAccessTimes = Utils.findRequiredViewAsType(source, R.id.tv_accessTimes, "field 'tvAccessTimes'", TextView.class);
    target.tvUsersCnt = Utils.findRequiredViewAsType(source, R.id.tv_usersCnt, "field 'tvUsersCnt'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Subclasses that override this must call it; a second call finds target null and throws instead
   * of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopAdministrationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding drops its own reference to the fragment and marks itself as
    // spent.
    this.target = null;

    target.tvGoodsSellSum = null;
    target.tvWebGoodsSellSum = null;
    target.tvSubnetGoodsSum = null;
    target.tvGoodsRebateSum = null;
    target.tvOrderCloseCnt = null;
    target.tvOrderRefoundCnt = null;
    target.tvTermSaleAmt = null;
    target.tvTermFeeBaseAmt = null;
    target.tvNetShopCnt = null;
    target.im1 = null;
    target.reShopHome = null;
    target.tvNetUserCnt = null;
    target.im2 = null;
    target.reShopHomeUser = null;
    target.tvAuthOrgCnt = null;
    target.im3 = null;
    target.rlShenhe = null;
    target.reSubnetHome2 = null;
    target.tvAccessTimes = null;
    target.tvUsersCnt = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment from a
    // view that may still exist.
    view7f090846.setOnClickListener(null);
    view7f090846 = null;
  }
}
