/*
 * Wires InvestmentManagerActivity's annotated fields and its back-arrow click to views in the
 * layout, and undoes that in unbind(). The one-argument constructor looks views up from the
 * activity's decor view. unbind() may run only once, after which the fields are null and the click
 * listener is removed.
 */
package com.quanora.dragonservicecenter.activity.investmentAdvisers;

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

public class InvestmentManagerActivity_ViewBinding implements Unbinder {
  private InvestmentManagerActivity target;

  private View ivBackView;

  @UiThread
  public InvestmentManagerActivity_ViewBinding(InvestmentManagerActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestmentManagerActivity_ViewBinding(final InvestmentManagerActivity target, View source
  ) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentManagerActivity target = this.target;
    // A second unbind() is treated as a programming error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Clearing the listener releases the anonymous class, which holds a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
