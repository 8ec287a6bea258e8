/*
 * Wires BusinessHomeActivity's views. The constructor looks up the job list and the refresh layout
 * into the activity's fields, and puts a debouncing click listener on five views that each forward
 * the clicked view to onViewClicked. Those five views are kept in fields so that unbind can detach
 * their listeners. unbind clears everything and may run only once.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class BusinessHomeActivity_ViewBinding implements Unbinder {
  private BusinessHomeActivity target;

  private View view7f09046a;

  private View view7f090516;

  private View view7f09047c;

  private View view7f090475;

  private View view7f090c96;

  @UiThread
  public BusinessHomeActivity_ViewBinding(BusinessHomeActivity target) {
    // The one-argument form binds against the activity's decor view, so the lookups search the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessHomeActivity_ViewBinding(final BusinessHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rvJobs = Utils.findRequiredViewAsType(source, R.id.rv_jobs, "field 'rvJobs'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09046a = view;
    // DebouncingOnClickListener drops repeat clicks arriving in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view7f090516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_zhao_pin, "method 'onViewClicked'");
    view7f09047c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_dai_pin, "method 'onViewClicked'");
    view7f090475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    view7f090c96 = view;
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
    BusinessHomeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvJobs = null;
    target.mRefresh = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it alive.
    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
    view7f090516.setOnClickListener(null);
    view7f090516 = null;
    view7f09047c.setOnClickListener(null);
    view7f09047c = null;
    view7f090475.setOnClickListener(null);
    view7f090475 = null;
    view7f090c96.setOnClickListener(null);
    view7f090c96 = null;
  }
}
