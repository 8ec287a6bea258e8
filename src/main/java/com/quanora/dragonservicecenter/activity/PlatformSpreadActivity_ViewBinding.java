/*
 * ButterKnife binding for PlatformSpreadActivity. It fills the title, tab layout and pager fields
 * and wires the back view's click to onViewClicked. unbind reverses both steps once.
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

public class PlatformSpreadActivity_ViewBinding implements Unbinder {
  private PlatformSpreadActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View ivBackView;

  @UiThread
  public PlatformSpreadActivity_ViewBinding(PlatformSpreadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformSpreadActivity_ViewBinding(final PlatformSpreadActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    // The message names the method, so a missing back view is reported against onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap does
    // not call finish more than once.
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
    PlatformSpreadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
