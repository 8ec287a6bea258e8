/*
 * Binds PlatformWebActivity's tab bar, web view, back icon and title to its layout. Only the back
 * icon gets a listener, which calls the argument-less onViewClicked. That view is kept here so
 * unbind, which may run only once, can remove the listener after nulling the four fields.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * PlatformWebActivity's @BindView fields and sends the bound clicks to its @OnClick method;
 * unbind() clears them again.
 */
public class PlatformWebActivity_ViewBinding implements Unbinder {
  private PlatformWebActivity target;

  private View ivBackView;

  @UiThread
  public PlatformWebActivity_ViewBinding(PlatformWebActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformWebActivity_ViewBinding(final PlatformWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.m_web, "field 'mWeb'", WebView.class);
    // Throws IllegalStateException if iv_back is missing or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since iv_back is the only click target.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformWebActivity target = this.target;
    // A repeated unbind throws here instead of failing on the nulled ivBackView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mWeb = null;
    target.ivBack = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
