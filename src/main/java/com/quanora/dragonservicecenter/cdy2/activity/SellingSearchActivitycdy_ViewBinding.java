/*
 * Connects SellingSearchActivitycdy's four view fields to views in its layout and routes clicks on
 * the back arrow to its onClick, then undoes both in unbind. The one-argument constructor looks
 * the views up under the activity window's decor view. The two-argument constructor does the work
 * and fails with a message naming the field when a required view is missing or has the wrong type.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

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

public class SellingSearchActivitycdy_ViewBinding implements Unbinder {
  private SellingSearchActivitycdy target;

  /**
   * Kept so unbind can detach the click listener from the back arrow.
   */
  private View view7f09046a;

  @UiThread
  public SellingSearchActivitycdy_ViewBinding(SellingSearchActivitycdy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellingSearchActivitycdy_ViewBinding(final SellingSearchActivitycdy target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.m_spinner, "field 'mSpinner'", Spinner.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09046a = view;
    // Clicks pass through a DebouncingOnClickListener before reaching the activity's onClick.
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
    SellingSearchActivitycdy target = this.target;
    // The first unbind nulls target, so a repeated call fails here instead of clearing the fields
    // twice.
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
