/*
 * Connects ZSellingInShopActivity to its layout. The constructor finds each required view by id,
 * assigns it to the matching activity field, and attaches debouncing click listeners to the back
 * and search views that forward to the activity's onClick. The two view fields keep those
 * clickable views so unbind can detach their listeners. unbind clears every field; a second call
 * throws IllegalStateException.
 */
package com.quanora.dragonservicecenter.zi.ui.goods;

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

public class ZSellingInShopActivity_ViewBinding implements Unbinder {
  private ZSellingInShopActivity target;

  private View view2131297386;

  private View view2131299473;

  @UiThread
  public ZSellingInShopActivity_ViewBinding(ZSellingInShopActivity target) {
    // Uses the window's decor view as the root for all lookups, so the content view must already
    // be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZSellingInShopActivity_ViewBinding(final ZSellingInShopActivity target, View source) {
    this.target = target;

    View view;
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.m_spinner, "field 'mSpinner'", Spinner.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.tlCSFlag = Utils.findRequiredViewAsType(source, R.id.tl_cs, "field 'tlCSFlag'", TabLayout.class);
    target.tlClassify = Utils.findRequiredViewAsType(source, R.id.tl_classify, "field 'tlClassify'", TabLayout.class);
    target.tlClassifySecond = Utils.findRequiredViewAsType(source, R.id.tl_classify_second, "field 'tlClassifySecond'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A required lookup fails with an exception naming the method if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131299473 = view;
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
    ZSellingInShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.mSpinner = null;
    target.mRefresh = null;
    target.tlCSFlag = null;
    target.tlClassify = null;
    target.tlClassifySecond = null;
    target.tvTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131299473.setOnClickListener(null);
    view2131299473 = null;
  }
}
