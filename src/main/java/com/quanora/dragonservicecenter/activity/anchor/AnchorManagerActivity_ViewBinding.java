/*
 * Connects AnchorManagerActivity's title, tab layout and pager fields to views found by id under a
 * root view, and routes clicks on the back icon to the activity's no-argument onViewClicked.
 * unbind nulls those fields, detaches the click listener and throws if called twice.
 */
package com.quanora.dragonservicecenter.activity.anchor;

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

public class AnchorManagerActivity_ViewBinding implements Unbinder {
  private AnchorManagerActivity target;

  /**
   * Kept only so that unbind can remove the back icon's click listener.
   */
  private View view7f09046a;

  @UiThread
  public AnchorManagerActivity_ViewBinding(AnchorManagerActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorManagerActivity_ViewBinding(final AnchorManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The back icon has no field on the activity, so this view is kept only for its click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09046a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorManagerActivity target = this.target;
    // Throws on a second call, since the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
  }
}
