/*
 * Connects AgentManagerActivity's annotated fields to views found under a root view, and routes
 * taps on the back icon to onViewClicked(); unbind() undoes both and may run only once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;

public class AgentManagerActivity_ViewBinding implements Unbinder {
  private AgentManagerActivity target;

  private View ivBackView;

  @UiThread
  public AgentManagerActivity_ViewBinding(AgentManagerActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentManagerActivity_ViewBinding(final AgentManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all four ids used here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a quick double tap runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind() hits the check above and throws.
    this.target = null;

    target.tvTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
