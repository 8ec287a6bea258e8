/*
 * Connects SellHomeFragment to its inflated layout. The constructor looks up five required views
 * by id and assigns them to the fragment's fields, then sends clicks on the search and back views
 * to the fragment's onClick through debouncing listeners. unbind undoes this by nulling the fields
 * and removing the listeners. It can run once only, because a second call finds target null and
 * throws.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;

public class SellHomeFragment_ViewBinding implements Unbinder {
  private SellHomeFragment target;

  /**
   * Holds the search view, and view7f09046a holds the back view, so that unbind can detach their
   * listeners.
   */
  private View view7f090c91;

  private View view7f09046a;

  @UiThread
  public SellHomeFragment_ViewBinding(final SellHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails and names the quoted field if the id is missing from the layout
    // or has the wrong type.
    target.bannerType = Utils.findRequiredViewAsType(source, R.id.banner_type, "field 'bannerType'", BGABanner.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.tlClassify = Utils.findRequiredViewAsType(source, R.id.tl_classify, "field 'tlClassify'", TabLayout.class);
    target.tlClassifySecond = Utils.findRequiredViewAsType(source, R.id.tl_classify_second, "field 'tlClassifySecond'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view7f090c91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09046a = view;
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
    SellHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call hits the check above and throws
    // instead of clearing twice.
    this.target = null;

    target.bannerType = null;
    target.rvGoods = null;
    target.mRefresh = null;
    target.tlClassify = null;
    target.tlClassifySecond = null;

    view7f090c91.setOnClickListener(null);
    view7f090c91 = null;
    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
  }
}
