/*
 * Connects LGroupActivity2 to its layout. The one-argument constructor searches under the window's
 * decor view, and each required lookup by id fails if the view is missing or has the wrong type. A
 * click listener on iv_back forwards to onViewClicked, and unbind clears every reference so the
 * views are no longer held.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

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

public class LGroupActivity2_ViewBinding implements Unbinder {
  private LGroupActivity2 target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view7f09046a;

  @UiThread
  public LGroupActivity2_ViewBinding(LGroupActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LGroupActivity2_ViewBinding(final LGroupActivity2 target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09046a = view;
    // The debouncing listener drops taps that arrive close together before it forwards the click
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LGroupActivity2 target = this.target;
    // The first unbind sets target to null, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tv_title = null;

    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
  }
}
