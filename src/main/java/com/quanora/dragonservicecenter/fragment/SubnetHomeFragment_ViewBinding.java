/*
 * Binds fourteen fields of SubnetHomeFragment to views found in the inflated layout and routes
 * taps on its two clickable rows to the fragment's onViewClicked. unbind nulls every field and
 * also detaches both click listeners. It relies on the row views it keeps for itself, because the
 * fragment's own fields are already cleared by that point.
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
import com.quanora.dragonservicecenter.view.MaxHeightListView;

public class SubnetHomeFragment_ViewBinding implements Unbinder {
  private SubnetHomeFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach this view to remove its
   * listener.
   */
  private View rlShenheView;

  private View rlShopListView;

  @UiThread
  public SubnetHomeFragment_ViewBinding(final SubnetHomeFragment target, View source) {
    this.target = target;

    // Reused for both clickable rows: each one is looked up once, cast into the field, and then
    // given a listener.
    View view;
    target.imUser = Utils.findRequiredViewAsType(source, R.id.im_user, "field 'imUser'", ImageView.class);
    target.reSubnetHome = Utils.findRequiredViewAsType(source, R.id.re_subnet_home, "field 'reSubnetHome'", RecyclerView.class);
    target.maxListHome = Utils.findRequiredViewAsType(source, R.id.max_list_home, "field 'maxListHome'", MaxHeightListView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType, because the
    // untyped view is also needed as the listener host.
    view = Utils.findRequiredView(source, R.id.rl_shenhe, "field 'rlShenhe' and method 'onViewClicked'");
    target.rlShenhe = Utils.castView(view, R.id.rl_shenhe, "field 'rlShenhe'", RelativeLayout.class);
    rlShenheView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so a double tap does not
    // start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUserName2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name2, "field 'tvUserName2'", TextView.class);
    target.tvWebGoodsSellSum = Utils.findRequiredViewAsType(source, R.id.tv_webGoodsSellSum, "field 'tvWebGoodsSellSum'", TextView.class);
    target.tvSubnetGoodsSum = Utils.findRequiredViewAsType(source, R.id.tv_subnetGoodsSum, "field 'tvSubnetGoodsSum'", TextView.class);
    target.tvGoodsSellSum = Utils.findRequiredViewAsType(source, R.id.tv_goodsSellSum, "field 'tvGoodsSellSum'", TextView.class);
    target.tvGoodsRebateSum = Utils.findRequiredViewAsType(source, R.id.tv_goodsRebateSum, "field 'tvGoodsRebateSum'", TextView.class);
    target.tvAuthOrgCnt = Utils.findRequiredViewAsType(source, R.id.tv_authOrgCnt, "field 'tvAuthOrgCnt'", TextView.class);
    target.tvAccessTimes = Utils.findRequiredViewAsType(source, R.id.tv_accessTimes, "field 'tvAccessTimes'", TextView.class);
    target.tvUsersCnt = Utils.findRequiredViewAsType(source, R.id.tv_usersCnt, "field 'tvUsersCnt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_list, "field 'rlShopList' and method 'onViewClicked'");
    target.rlShopList = Utils.castView(view, R.id.rl_shop_list, "field 'rlShopList'", RelativeLayout.class);
    rlShopListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubnetHomeFragment target = this.target;
    // As in the other bindings, a second unbind throws because the first one already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imUser = null;
    target.reSubnetHome = null;
    target.maxListHome = null;
    target.tvUserName = null;
    target.rlShenhe = null;
    target.tvUserName2 = null;
    target.tvWebGoodsSellSum = null;
    target.tvSubnetGoodsSum = null;
    target.tvGoodsSellSum = null;
    target.tvGoodsRebateSum = null;
    target.tvAuthOrgCnt = null;
    target.tvAccessTimes = null;
    target.tvUsersCnt = null;
    target.rlShopList = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the fragment.
    rlShenheView.setOnClickListener(null);
    rlShenheView = null;
    rlShopListView.setOnClickListener(null);
    rlShopListView = null;
  }
}
