/*
 * Connects InvestmentQueryFragment's seven view fields to its layout and routes clicks on the
 * start-date, end-date and query views to its onClick(View). The fragment creates this binding in
 * onCreateView and calls unbind() in onDestroyView, which nulls the fields and removes the three
 * listeners.
 */
package com.quanora.dragonservicecenter.activity.investmentAdvisers;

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

public class InvestmentQueryFragment_ViewBinding implements Unbinder {
  private InvestmentQueryFragment target;

  /**
   * The three clicked views are kept here, apart from the fragment's fields, so that unbind() can
   * remove their listeners; the query view has no field on the fragment at all.
   */
  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvQueryView;

  @UiThread
  public InvestmentQueryFragment_ViewBinding(final InvestmentQueryFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    // Each date view is both a field and a click target, so it is found once as a plain View and
    // then cast, and any error message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // The clicked view is passed on because onClick tells the three sources apart by view id; the
    // debouncing wrapper drops a repeat tap that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // The query view only gets a listener; if the id is missing, the error names the onClick
    // method.
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onClick'");
    tvQueryView = view;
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
    InvestmentQueryFragment target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.et_user_name = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.mRecyclerView = null;
    target.mRefresh = null;

    // Removing each listener drops its anonymous class, which holds the fragment, so the views no
    // longer reference it.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
  }
}
