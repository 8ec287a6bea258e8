/*
 * Connects TFDCQDActivity's refresh layout and list fields to views in its layout and routes
 * clicks on the back text to its onClick, then clears both in unbind. The one-argument constructor
 * searches the activity window's decor view. The two-argument constructor fails with a message
 * naming the field when a view is missing or has the wrong type. A second unbind throws
 * IllegalStateException.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class TFDCQDActivity_ViewBinding implements Unbinder {
  private TFDCQDActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view7f090a43;

  @UiThread
  public TFDCQDActivity_ViewBinding(TFDCQDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TFDCQDActivity_ViewBinding(final TFDCQDActivity target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f090a43 = view;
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
    TFDCQDActivity target = this.target;
    // target is nulled by the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvGoods = null;

    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
  }
}
