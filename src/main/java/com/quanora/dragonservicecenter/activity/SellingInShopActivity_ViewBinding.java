/*
 * Binds seven of SellingInShopActivity's fields to view ids through ButterKnife, and sends clicks
 * on iv_back and tv_search to its onClick. The constructor fails at once if a required id is
 * missing or has the wrong type. unbind clears those fields, detaches both listeners, and may run
 * only once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Spinner;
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

public class SellingInShopActivity_ViewBinding implements Unbinder {
  private SellingInShopActivity target;

  /**
   * Kept because the activity has no fields for these two views, yet unbind still has to remove
   * their listeners.
   */
  private View ivBackView;

  private View tvSearchView;

  @UiThread
  public SellingInShopActivity_ViewBinding(SellingInShopActivity target) {
    // The window's decor view is the root, so any id in the activity's content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellingInShopActivity_ViewBinding(final SellingInShopActivity target, View source) {
    this.target = target;

    View view;
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.m_spinner, "field 'mSpinner'", Spinner.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.tlCSFlag = Utils.findRequiredViewAsType(source, R.id.tl_cs, "field 'tlCSFlag'", TabLayout.class);
    target.tlClassify = Utils.findRequiredViewAsType(source, R.id.tl_classify, "field 'tlClassify'", TabLayout.class);
    target.tlClassifySecond = Utils.findRequiredViewAsType(source, R.id.tl_classify_second, "field 'tlClassifySecond'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread's next
    // queued task; onClick then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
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
    SellingInShopActivity target = this.target;
    // Clearing target before the views makes a second unbind throw this IllegalStateException
    // instead of failing on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.mSpinner = null;
    target.mRefresh = null;
    target.tlCSFlag = null;
    target.tlClassify = null;
    target.tlClassifySecond = null;
    target.tvTitle = null;

    // Removing the listeners stops these views from keeping the anonymous classes, and through
    // them the activity, alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
