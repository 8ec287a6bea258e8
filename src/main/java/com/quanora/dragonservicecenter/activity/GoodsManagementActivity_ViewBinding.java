/*
 * Binds GoodsManagementActivity's seven view fields to views found under a root view, and sends
 * clicks on three views to onViewClicked. unbind undoes both, and it may run only once.
 */
package com.quanora.dragonservicecenter.activity;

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

public class GoodsManagementActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind fail.
   */
  private GoodsManagementActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view7f090338;

  private View view7f090a65;

  private View view7f090a43;

  @UiThread
  public GoodsManagementActivity_ViewBinding(GoodsManagementActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManagementActivity_ViewBinding(final GoodsManagementActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name in its message if the id is missing or the view
    // has the wrong type.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.tvShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_has_goods, "field 'tvShoppingCart'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvClassification = Utils.findRequiredViewAsType(source, R.id.rv_classification, "field 'rvClassification'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fab_shopping_cart, "method 'onViewClicked'");
    view7f090338 = view;
    // All three views share onViewClicked, which tells them apart by view id; the debouncing
    // listener drops a second click that comes in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classification, "method 'onViewClicked'");
    view7f090a65 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f090a43 = view;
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
    GoodsManagementActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.drawer = null;
    target.tvShoppingCart = null;
    target.rvGoods = null;
    target.mTabLayout = null;
    target.swipeRefresh = null;
    target.rvClassification = null;
    target.etSearch = null;

    // Listeners are removed before the stored views are released.
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
    view7f090a65.setOnClickListener(null);
    view7f090a65 = null;
    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
  }
}
