/*
 * Binds fourteen views of the shop screen into the fragment's fields: search box, toolbar, tabs,
 * the tvPaixu, tvClassification, tvRelease and tvBack labels, three divider lines, the goods and
 * category lists, the drawer and the swipe refresh. It also sends clicks on those four labels to
 * one onViewClicked method, which tells them apart by the view it receives. The constructor must
 * run once on the inflated layout, and unbind must run once afterwards. Unbind nulls every field
 * and then detaches the four listeners through views this binding kept for itself.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.MyDrawerLayout;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * SubnetShopFragment's @BindView fields and sends the bound clicks to its @OnClick method;
 * unbind() clears them again.
 */
public class SubnetShopFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which makes any later unbind throw.
   */
  private SubnetShopFragment target;

  /**
   * This and the three fields below keep the clickable views apart from the fragment's fields. The
   * fragment's fields are nulled first in unbind, so unbind would otherwise have nothing left to
   * reach the views through when it removes their listeners.
   */
  private View tvBackView;

  private View tvReleaseView;

  private View tvPaixuView;

  private View tvClassificationView;

  @UiThread
  public SubnetShopFragment_ViewBinding(final SubnetShopFragment target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view, so one lookup serves the field cast, the
    // saved reference and the listener.
    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    // The description names both the field and the handler, so a missing tv_paixu reports every
    // use that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_paixu, "field 'tvPaixu' and method 'onViewClicked'");
    target.tvPaixu = Utils.castView(view, R.id.tv_paixu, "field 'tvPaixu'", TextView.class);
    tvPaixuView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // clicks after the current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classification, "field 'tvClassification' and method 'onViewClicked'");
    target.tvClassification = Utils.castView(view, R.id.tv_classification, "field 'tvClassification'", TextView.class);
    tvClassificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three lines are kept as plain View with no cast, so any view type under these ids is
    // accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", MyDrawerLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvClassification = Utils.findRequiredViewAsType(source, R.id.rv_classification, "field 'rvClassification'", RecyclerView.class);
    // Bound the same way as tvPaixu, with the same shared handler; the handler has to use the
    // view's id to know that tvRelease was tapped.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubnetShopFragment target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rlToolBar = null;
    target.mTabLayout = null;
    target.tvPaixu = null;
    target.tvClassification = null;
    target.line = null;
    target.line1 = null;
    target.line2 = null;
    target.rvGoods = null;
    target.drawerLayout = null;
    target.swipeRefresh = null;
    target.rvClassification = null;
    target.tvRelease = null;
    target.tvBack = null;

    // Each listener holds the fragment as target. Removing it stops the still-living views from
    // keeping the fragment reachable after unbind. The four views are cleared in a different order
    // than they were bound, and each is cleared exactly once.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    tvPaixuView.setOnClickListener(null);
    tvPaixuView = null;
    tvClassificationView.setOnClickListener(null);
    tvClassificationView = null;
  }
}
