/*
 * Binds CWZXCdyFragment's banner, goods list, refresh layout and two tab layouts from the inflated
 * view, and sends clicks on the search, back and top views to the fragment's onClick through
 * debouncing listeners. unbind nulls those fields, detaches the listeners and may run only once.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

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

public class CWZXCdyFragment_ViewBinding implements Unbinder {
  private CWZXCdyFragment target;

  /**
   * The three click views have no fragment fields, so they are kept only to remove their listeners
   * in unbind.
   */
  private View viewTvSearch;

  private View viewIvBack;

  private View viewIvTop;

  @UiThread
  public CWZXCdyFragment_ViewBinding(final CWZXCdyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.bannerType = Utils.findRequiredViewAsType(source, R.id.banner_type, "field 'bannerType'", BGABanner.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.tlClassify = Utils.findRequiredViewAsType(source, R.id.tl_classify, "field 'tlClassify'", TabLayout.class);
    target.tlClassifySecond = Utils.findRequiredViewAsType(source, R.id.tl_classify_second, "field 'tlClassifySecond'", TabLayout.class);
    View view;
    // Bound only for its click handler; no field in the fragment receives this view.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "method 'onClick'");
    viewIvTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CWZXCdyFragment target = this.target;
    // Throws when unbind is called after the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerType = null;
    target.rvGoods = null;
    target.mRefresh = null;
    target.tlClassify = null;
    target.tlClassifySecond = null;

    // Removing the listeners drops their references to target.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvTop.setOnClickListener(null);
    viewIvTop = null;
  }
}
