/*
 * Connects ZSellingSearchActivity's view fields and its back button to views found under a root
 * view, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * the root. Each required lookup fails at bind time if its id is missing or has another type, so
 * layout changes must keep these ids.
 */
package com.quanora.dragonservicecenter.zi.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class ZSellingSearchActivity_ViewBinding implements Unbinder {
  private ZSellingSearchActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view7f09046a;

  @UiThread
  public ZSellingSearchActivity_ViewBinding(ZSellingSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZSellingSearchActivity_ViewBinding(final ZSellingSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.m_spinner, "field 'mSpinner'", Spinner.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09046a = view;
    // The debouncing listener ignores a click that arrives too soon after the last one, then calls
    // onClick.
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
    ZSellingSearchActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvGoods = null;
    target.mSpinner = null;
    target.mRefresh = null;

    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
  }
}
