/*
 * Binds InvestmentPlatformActivity's title, real-name label, tab layout and pager to its layout.
 * It wires the back arrow to the activity's no-argument onViewClicked through a debounced
 * listener. unbind() clears those fields and the listener, and it throws if called a second time.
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

public class InvestmentPlatformActivity_ViewBinding implements Unbinder {
  private InvestmentPlatformActivity target;

  /**
   * Kept so unbind() can detach the listener from iv_back, which has no field on the activity.
   */
  private View clickableBack;

  @UiThread
  public InvestmentPlatformActivity_ViewBinding(InvestmentPlatformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestmentPlatformActivity_ViewBinding(final InvestmentPlatformActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_realname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tv_realname'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    clickableBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The bound method takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentPlatformActivity target = this.target;
    // target is cleared before the fields are, so this check rejects a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_realname = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    clickableBack.setOnClickListener(null);
    clickableBack = null;
  }
}
