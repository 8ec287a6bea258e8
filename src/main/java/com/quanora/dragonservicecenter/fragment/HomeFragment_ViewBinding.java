/*
 * Binds HomeFragment's layout: the constructor finds sixteen views in the given root and assigns
 * them to fragment fields. It also attaches click listeners to twelve views, each forwarding the
 * tapped view to the fragment's one onClick method. Four of the clickable views (search and three
 * home images) are bound only for clicks and have no fragment field. Lookups run in source order,
 * and the first missing or mistyped view aborts construction with an IllegalStateException. unbind
 * undoes both halves and works only once per instance.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.quanora.dragonservicecenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private HomeFragment target;

  /**
   * Each private View field holds a clickable view only so that unbind can detach its listener
   * without a second lookup.
   */
  private View ivSellingCrossView;

  private View ivSellingDistributionView;

  private View ivSellingDiscountView;

  private View ivMoreView;

  private View tvShenqingView;

  private View tvFenxiangView;

  private View tvXuanhuoView;

  private View tvGuanliView;

  private View tvSearchView;

  private View imHom1View;

  private View imHom2View;

  private View imHom3View;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with "field 'supremeBanner'" in its message, if
    // banner_selling_1 is missing or is not a BGABanner.
    target.supremeBanner = Utils.findRequiredViewAsType(source, R.id.banner_selling_1, "field 'supremeBanner'", BGABanner.class);
    // For views that are both a field and a click target, the view is found once as a View.
    // castView then checks its type for the field, and the same reference is kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_selling_cross, "field 'ivSellingCross' and method 'onClick'");
    target.ivSellingCross = Utils.castView(view, R.id.iv_selling_cross, "field 'ivSellingCross'", ImageView.class);
    ivSellingCrossView = view;
    // The anonymous listener captures the final constructor parameter target, not this.target, so
    // it keeps the fragment reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selling_distribution, "field 'ivSellingDistribution' and method 'onClick'");
    target.ivSellingDistribution = Utils.castView(view, R.id.iv_selling_distribution, "field 'ivSellingDistribution'", ImageView.class);
    ivSellingDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selling_discount, "field 'ivSellingDiscount' and method 'onClick'");
    target.ivSellingDiscount = Utils.castView(view, R.id.iv_selling_discount, "field 'ivSellingDiscount'", ImageView.class);
    ivSellingDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Field-only bindings are mixed with click bindings; the order affects only which missing view
    // is reported first.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // imUser, tvPutong, tvWangdian, tvGongyingshang, tvUserName and smartRefreshLayout are
    // display-only. They get no listener, so unbind has nothing to detach for them.
    target.imUser = Utils.findRequiredViewAsType(source, R.id.im_user, "field 'imUser'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_shenqing, "field 'tvShenqing' and method 'onClick'");
    target.tvShenqing = Utils.castView(view, R.id.tv_shenqing, "field 'tvShenqing'", TextView.class);
    tvShenqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxiang, "field 'tvFenxiang' and method 'onClick'");
    target.tvFenxiang = Utils.castView(view, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
    tvFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xuanhuo, "field 'tvXuanhuo' and method 'onClick'");
    target.tvXuanhuo = Utils.castView(view, R.id.tv_xuanhuo, "field 'tvXuanhuo'", TextView.class);
    tvXuanhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanli, "field 'tvGuanli' and method 'onClick'");
    target.tvGuanli = Utils.castView(view, R.id.tv_guanli, "field 'tvGuanli'", TextView.class);
    tvGuanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPutong = Utils.findRequiredViewAsType(source, R.id.tv_putong, "field 'tvPutong'", TextView.class);
    target.tvWangdian = Utils.findRequiredViewAsType(source, R.id.tv_wangdian, "field 'tvWangdian'", TextView.class);
    target.tvGongyingshang = Utils.findRequiredViewAsType(source, R.id.tv_gongyingshang, "field 'tvGongyingshang'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // From here on the views are click-only, and no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    // All twelve listeners call the same onClick, so distinguishing search from the other views is
    // left to onClick using the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_hom1, "method 'onClick'");
    imHom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_hom2, "method 'onClick'");
    imHom2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_hom3, "method 'onClick'");
    imHom3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Throws if invoked a second time. Subclasses overriding it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call hit the exception above.
    this.target = null;

    // Nulling the fragment's fields drops its references to views of the layout being released.
    target.supremeBanner = null;
    target.ivSellingCross = null;
    target.ivSellingDistribution = null;
    target.ivSellingDiscount = null;
    target.rvGoods = null;
    target.ivMore = null;
    target.imUser = null;
    target.tvShenqing = null;
    target.tvFenxiang = null;
    target.tvXuanhuo = null;
    target.tvGuanli = null;
    target.tvPutong = null;
    target.tvWangdian = null;
    target.tvGongyingshang = null;
    target.tvUserName = null;
    target.smartRefreshLayout = null;

    // Each listener captures the fragment, so it is detached from its view before the stored
    // reference is nulled.
    ivSellingCrossView.setOnClickListener(null);
    ivSellingCrossView = null;
    ivSellingDistributionView.setOnClickListener(null);
    ivSellingDistributionView = null;
    ivSellingDiscountView.setOnClickListener(null);
    ivSellingDiscountView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvShenqingView.setOnClickListener(null);
    tvShenqingView = null;
    tvFenxiangView.setOnClickListener(null);
    tvFenxiangView = null;
    tvXuanhuoView.setOnClickListener(null);
    tvXuanhuoView = null;
    tvGuanliView.setOnClickListener(null);
    tvGuanliView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imHom1View.setOnClickListener(null);
    imHom1View = null;
    imHom2View.setOnClickListener(null);
    imHom2View = null;
    imHom3View.setOnClickListener(null);
    imHom3View = null;
  }
}
