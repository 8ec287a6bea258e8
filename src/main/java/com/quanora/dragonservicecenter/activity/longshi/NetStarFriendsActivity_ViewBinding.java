/*
 * Binds NetStarFriendsActivity's title text, tab layout and view pager fields to views found under
 * a root view, and routes back-button clicks to the activity's onViewClicked. The constructor does
 * the binding, and unbind reverses it once by clearing the fields and the click listener.
 */
package com.quanora.dragonservicecenter.activity.longshi;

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

public class NetStarFriendsActivity_ViewBinding implements Unbinder {
  private NetStarFriendsActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View view7f09046a;

  @UiThread
  public NetStarFriendsActivity_ViewBinding(NetStarFriendsActivity target) {
    // Searching from the window's decor view lets any view in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetStarFriendsActivity_ViewBinding(final NetStarFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09046a = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread.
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
    NetStarFriendsActivity target = this.target;
    // A second unbind call fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
  }
}
