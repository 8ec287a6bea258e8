/*
 * Connects SCFragment to its layout through ButterKnife. The constructor assigns a banner, a goods
 * RecyclerView, a refresh layout and two classification TabLayouts to the fragment's fields, and
 * wires three views to target.onClick. unbind clears those fields and listeners, and it may run
 * only once per binding.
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

public class SCFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can null the fragment's fields; it becomes null after unbind.
   */
  private SCFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View viewSearch;

  private View viewBack;

  private View viewTop;

  @UiThread
  public SCFragment_ViewBinding(final SCFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has the
    // wrong type.
    target.bannerType = Utils.findRequiredViewAsType(source, R.id.banner_type, "field 'bannerType'", BGABanner.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.tlClassify = Utils.findRequiredViewAsType(source, R.id.tl_classify, "field 'tlClassify'", TabLayout.class);
    target.tlClassifySecond = Utils.findRequiredViewAsType(source, R.id.tl_classify_second, "field 'tlClassifySecond'", TabLayout.class);
    // All three views share target.onClick, so that method has to tell them apart by view id.
    viewSearch = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewTop = Utils.findRequiredView(source, R.id.iv_top, "method 'onClick'");
    viewTop.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SCFragment target = this.target;
    // Calling unbind twice throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerType = null;
    target.rvGoods = null;
    target.mRefresh = null;
    target.tlClassify = null;
    target.tlClassifySecond = null;

    // Detaching each listener releases the views' reference to the fragment.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTop.setOnClickListener(null);
    viewTop = null;
  }
}
