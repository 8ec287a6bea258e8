/*
 * Connects the JobsManagerActivity layout to its fields and click handler. The constructor assigns
 * rv_jobs and m_refresh to the activity and gives iv_back and tv_send debouncing listeners that
 * forward to onViewClicked. It keeps both buttons in fields so unbind can remove those listeners.
 * unbind clears every reference and throws if it has already run.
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

public class JobsManagerActivity_ViewBinding implements Unbinder {
  private JobsManagerActivity target;

  private View view7f09046a;

  private View view7f090c96;

  @UiThread
  public JobsManagerActivity_ViewBinding(JobsManagerActivity target) {
    // The search root is the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobsManagerActivity_ViewBinding(final JobsManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted member name if the layout lacks the id or the view has
    // another type.
    target.rvJobs = Utils.findRequiredViewAsType(source, R.id.rv_jobs, "field 'rvJobs'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09046a = view;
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
    JobsManagerActivity target = this.target;
    // target is nulled on the first call, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvJobs = null;
    target.mRefresh = null;

    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
    view7f090c96.setOnClickListener(null);
    view7f090c96 = null;
  }
}
