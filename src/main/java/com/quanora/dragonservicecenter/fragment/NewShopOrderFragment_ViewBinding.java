/*
 * Binds NewShopOrderFragment's seven view fields and three click handlers to a layout, then undoes
 * both. The constructor stores each view on the target. For tv_back, tv_classification and
 * fab_shopping_cart it also sets a listener that calls target.onViewClicked with the clicked view,
 * so that one method must tell them apart by id. Those three views are not fields of the target,
 * so they are kept here for unbind to remove their listeners.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * NewShopOrderFragment's @BindView fields and sends the bound clicks to its @OnClick method;
 * unbind() clears them again.
 */
public class NewShopOrderFragment_ViewBinding implements Unbinder {
  private NewShopOrderFragment target;

  /**
   * Held only so unbind can detach this view's listener, because the fragment has no field for it.
   */
  private View tvBackView;

  private View tvClassificationView;

  private View fabShoppingCartView;

  @UiThread
  public NewShopOrderFragment_ViewBinding(final NewShopOrderFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the private fields below keep a reference to each
    // one.
    View view;
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvClassification = Utils.findRequiredViewAsType(source, R.id.rv_classification, "field 'rvClassification'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_has_goods, "field 'tvShoppingCart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks on any debounced view until the main
    // thread re-enables it after the current click, so a rapid double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classification, "method 'onViewClicked'");
    tvClassificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_shopping_cart, "method 'onViewClicked'");
    fabShoppingCartView = view;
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
    NewShopOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners capture target, so after the fields are nulled the listeners are removed as
    // well, and the views stop pointing back at the fragment.
    target.drawer = null;
    target.swipeRefresh = null;
    target.etSearch = null;
    target.rvClassification = null;
    target.mTabLayout = null;
    target.rvGoods = null;
    target.tvShoppingCart = null;

    // The stored views are nulled too, so this object keeps no view after unbind.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvClassificationView.setOnClickListener(null);
    tvClassificationView = null;
    fabShoppingCartView.setOnClickListener(null);
    fabShoppingCartView = null;
  }
}
