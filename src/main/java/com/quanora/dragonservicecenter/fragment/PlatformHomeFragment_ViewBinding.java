package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.MaxHeightListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds a PlatformHomeFragment's layout views to its fields and routes clicks on the rl_shenhe row
 * to the fragment's onViewClicked. The clicked view is kept in a field so that unbind() can remove
 * its listener. Lookups throw if an id is missing or the view has the wrong type. unbind() nulls
 * every bound field, detaches the click listener, and throws if called a second time.
 */
public class PlatformHomeFragment_ViewBinding implements Unbinder {
  private PlatformHomeFragment target;

  /**
   * Kept separately from target.rlShenhe because the target is gone by the time unbind() detaches
   * the listener.
   */
  private View rlShenheClickTarget;

  @UiThread
  public PlatformHomeFragment_ViewBinding(final PlatformHomeFragment target, View source) {
    this.target = target;

    target.imUser = Utils.findRequiredViewAsType(source, R.id.im_user, "field 'imUser'", ImageView.class);
    target.maxListHome = Utils.findRequiredViewAsType(source, R.id.max_list_home, "field 'maxListHome'", MaxHeightListView.class);
    View view;
    // Found as a plain View first, so the same instance can both be cast for the field and receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_shenhe, "field 'rlShenhe' and method 'onViewClicked'");
    target.rlShenhe = Utils.castView(view, R.id.rl_shenhe, "field 'rlShenhe'", RelativeLayout.class);
    rlShenheClickTarget = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // starts ExamineActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The callback captures the final target parameter, not this.target, so it still reaches
        // the fragment while the listener is attached.
        target.onViewClicked(clicked);
      }
    });
    target.tvSubNetCnt = Utils.findRequiredViewAsType(source, R.id.tv_subNetCnt, "field 'tvSubNetCnt'", TextView.class);
    target.tvNetShopCnt = Utils.findRequiredViewAsType(source, R.id.tv_netShopCnt, "field 'tvNetShopCnt'", TextView.class);
    target.tvNetUserCnt = Utils.findRequiredViewAsType(source, R.id.tv_netUserCnt, "field 'tvNetUserCnt'", TextView.class);
    target.tvWebGoodsSellSum = Utils.findRequiredViewAsType(source, R.id.tv_webGoodsSellSum, "field 'tvWebGoodsSellSum'", TextView.class);
    target.tvSubnetGoodsSum = Utils.findRequiredViewAsType(source, R.id.tv_subnetGoodsSum, "field 'tvSubnetGoodsSum'", TextView.class);
    target.tvGoodsSellSum = Utils.findRequiredViewAsType(source, R.id.tv_goodsSellSum, "field 'tvGoodsSellSum'", TextView.class);
    target.tvGoodsRebateSum = Utils.findRequiredViewAsType(source, R.id.tv_goodsRebateSum, "field 'tvGoodsRebateSum'", TextView.class);
    target.tvAccessTimes = Utils.findRequiredViewAsType(source, R.id.tv_accessTimes, "field 'tvAccessTimes'", TextView.class);
    target.tvAuthOrgCnt = Utils.findRequiredViewAsType(source, R.id.tv_authOrgCnt, "field 'tvAuthOrgCnt'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserName2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name2, "field 'tvUserName2'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imUser = null;
    target.maxListHome = null;
    target.rlShenhe = null;
    target.tvSubNetCnt = null;
    target.tvNetShopCnt = null;
    target.tvNetUserCnt = null;
    target.tvWebGoodsSellSum = null;
    target.tvSubnetGoodsSum = null;
    target.tvGoodsSellSum = null;
    target.tvGoodsRebateSum = null;
    target.tvAccessTimes = null;
    target.tvAuthOrgCnt = null;
    target.tvUserName = null;
    target.tvUserName2 = null;
    target.smartRefreshLayout = null;

    // The listener is detached so the row no longer holds a callback into the fragment after
    // unbinding.
    rlShenheClickTarget.setOnClickListener(null);
    rlShenheClickTarget = null;
  }
}
