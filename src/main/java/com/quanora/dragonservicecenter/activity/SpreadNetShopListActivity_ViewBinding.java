/*
 * Connects SpreadNetShopListActivity's four view fields and its back-button handler to the
 * inflated layout, and undoes those links in unbind. Clicks on iv_back pass through a debouncing
 * listener to the activity's onClick, which finishes the screen.
 */
package com.quanora.dragonservicecenter.activity;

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

import com.quanora.dragonservicecenter.R;

public class SpreadNetShopListActivity_ViewBinding implements Unbinder {
  private SpreadNetShopListActivity target;

  private View ivBackView;

  @UiThread
  public SpreadNetShopListActivity_ViewBinding(SpreadNetShopListActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as it is in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreadNetShopListActivity_ViewBinding(final SpreadNetShopListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes the lookup fail
    // rather than leave the field null.
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The back view is kept in a field so that unbind can detach its listener later.
    ivBackView = view;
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
    SpreadNetShopListActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUser = null;
    target.etSearch = null;
    target.mRefresh = null;
    target.rvShop = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
