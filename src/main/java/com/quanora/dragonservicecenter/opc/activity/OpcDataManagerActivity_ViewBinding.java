/*
 * Fills an OpcDataManagerActivity's tab layout and view pager fields from a root view and sends
 * clicks on the back icon to the activity's onViewClicked. unbind clears those fields and the
 * click listener, and may run only once per binding.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;

public class OpcDataManagerActivity_ViewBinding implements Unbinder {
  private OpcDataManagerActivity target;

  /**
   * Keeps the back icon so unbind can detach its click listener later.
   */
  private View view7f090223;

  @UiThread
  public OpcDataManagerActivity_ViewBinding(OpcDataManagerActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpcDataManagerActivity_ViewBinding(final OpcDataManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090223 = view;
    // Repeated clicks that arrive in quick succession are dropped, so one tap does not call
    // onViewClicked twice.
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
    OpcDataManagerActivity target = this.target;
    // A second unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    view7f090223.setOnClickListener(null);
    view7f090223 = null;
  }
}
