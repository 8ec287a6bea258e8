/*
 * Connects OpcListActivity to its layout: the constructor finds each view by ID, fails if one is
 * missing or has the wrong type, and stores it in the activity's fields. The three icon views get
 * debounced click listeners that all forward to the activity's single onClick. unbind reverses
 * this by clearing the fields and listeners, and it can run only once.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.view.View;
import android.widget.EditText;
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

public class OpcListActivity_ViewBinding implements Unbinder {
  private OpcListActivity target;

  private View viewSearchOrder;

  private View viewBack;

  private View viewSearch;

  @UiThread
  public OpcListActivity_ViewBinding(OpcListActivity target) {
    // With no view given, the window's decor view is used as the root to search for IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpcListActivity_ViewBinding(final OpcListActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the exception thrown when the view is missing or of
    // another type.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tl_title = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tl_title'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search_order, "method 'onClick'");
    viewSearchOrder = view;
    // A DebouncingOnClickListener drops rapid repeat clicks before forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    viewSearch = view;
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
    OpcListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.rvShop = null;
    target.et_search = null;
    target.tv_title = null;
    target.tl_title = null;

    // Removing the listeners stops the views from keeping references to the activity after unbind.
    viewSearchOrder.setOnClickListener(null);
    viewSearchOrder = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
