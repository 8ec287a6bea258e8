/*
 * Connects ZHomeFragment to its inflated layout. Eleven views are looked up by id into the
 * fragment's fields, and seven views get a debounced click listener that forwards to the
 * fragment's onClick(View). Two of them, iv_more and iv_top, are both fields and click targets, so
 * each is found once and then cast for the field. unbind() reverses both steps and may run only
 * once.
 */
package com.quanora.dragonservicecenter.zi.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * ZHomeFragment's @BindView fields and sends the bound clicks to its @OnClick method; unbind()
 * clears them again.
 */
public class ZHomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, cleared first in unbind(); a null value marks the binding as already
   * cleared.
   */
  private ZHomeFragment target;

  /**
   * Holds a clicked view only so unbind() can remove its listener.
   */
  private View tvSearchView;

  private View imHom3View;

  private View ivCloseView;

  private View ivMoreView;

  private View ivTopView;

  private View ivManagerView;

  private View rlLocationView;

  /**
   * A missing id or a view of the wrong class throws IllegalStateException during construction,
   * with the quoted description naming the field or method affected.
   */
  @UiThread
  public ZHomeFragment_ViewBinding(final ZHomeFragment target, View source) {
    this.target = target;

    View view;
    target.tlClassify = Utils.findRequiredViewAsType(source, R.id.tl_classify, "field 'tlClassify'", TabLayout.class);
    // iv_more is both a field and a click target: it is fetched once untyped, and castView checks
    // it is an ImageView before storing it.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // The debounced listener ignores clicks while an earlier one is still pending on the main
    // thread. The wait is shared by all debounced listeners, so quick taps across these views fire
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tlClassifySecond = Utils.findRequiredViewAsType(source, R.id.tl_classify_second, "field 'tlClassifySecond'", TabLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top' and method 'onClick'");
    target.iv_top = Utils.castView(view, R.id.iv_top, "field 'iv_top'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_qymc = Utils.findRequiredViewAsType(source, R.id.tv_qymc, "field 'tv_qymc'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_users = Utils.findRequiredViewAsType(source, R.id.tv_users, "field 'tv_users'", TextView.class);
    target.ns_goods = Utils.findRequiredViewAsType(source, R.id.ns_goods, "field 'ns_goods'", NestedScrollView.class);
    // bannerType must be a BGABanner in the layout, or the class check fails.
    target.bannerType = Utils.findRequiredViewAsType(source, R.id.banner_type, "field 'bannerType'", BGABanner.class);
    // The remaining views are click targets only, with no fragment field, so they are kept in this
    // class for unbind().
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_hom3, "method 'onClick'");
    imHom3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_manager, "method 'onClick'");
    ivManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onClick'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZHomeFragment target = this.target;
    // A repeated call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old view tree.
    target.tlClassify = null;
    target.ivMore = null;
    target.tlClassifySecond = null;
    target.rvGoods = null;
    target.mRefresh = null;
    target.iv_top = null;
    target.tv_qymc = null;
    target.tv_distance = null;
    target.tv_users = null;
    target.ns_goods = null;
    target.bannerType = null;

    // Each listener is removed so a late click cannot reach the fragment after unbinding, and then
    // the kept view is released.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imHom3View.setOnClickListener(null);
    imHom3View = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    ivManagerView.setOnClickListener(null);
    ivManagerView = null;
    // The last pair; the order of pairs does not matter, since each touches only its own view.
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
  }
}
