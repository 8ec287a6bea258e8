/*
 * Wires CommDetailsActivity's SwipeRefreshLayout and RecyclerView fields and its back-button click
 * in the ButterKnife pattern. unbind undoes this once: it clears those fields and detaches the
 * click listener.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class CommDetailsActivity_ViewBinding implements Unbinder {
  private CommDetailsActivity target;

  /**
   * Sole reference to the iv_back view, kept so unbind can detach its listener.
   */
  private View ivBackView;

  @UiThread
  public CommDetailsActivity_ViewBinding(CommDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommDetailsActivity_ViewBinding(final CommDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the view is missing or of the wrong type, so a layout mismatch fails
    // at creation rather than later.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommDetailsActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
