/*
 * Sets eight view fields of SalesManagerActivity and routes clicks on seven views to its single
 * onClick(View): the login button, two back icons, the search text and three home images. That one
 * method must tell the sources apart by the id of the view it receives. Each clickable view is
 * also kept in its own field here so that unbind() can detach its listener. Construction binds
 * everything at once, and unbind() may run only once afterwards.
 */
package com.quanora.dragonservicecenter.zi.ui.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * SalesManagerActivity's @BindView fields and sends the bound clicks to its @OnClick method;
 * unbind() clears them again.
 */
public class SalesManagerActivity_ViewBinding implements Unbinder {
  private SalesManagerActivity target;

  /**
   * This and the six fields below keep the clickable views. They are kept only so that unbind()
   * can remove the listeners; the activity never sees these fields.
   */
  private View btnLoginView;

  private View ivBackView;

  private View ivBack1View;

  private View tvSearchView;

  private View imHom1View;

  private View imHom2View;

  private View imHom3View;

  @UiThread
  public SalesManagerActivity_ViewBinding(SalesManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesManagerActivity_ViewBinding(final SalesManagerActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup. The text "method 'onClick'" is what findRequiredView puts
    // in its error when an id is missing from the layout.
    View view;
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.tv_qymc = Utils.findRequiredViewAsType(source, R.id.tv_qymc, "field 'tv_qymc'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_users = Utils.findRequiredViewAsType(source, R.id.tv_users, "field 'tv_users'", TextView.class);
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    // The debouncing listener lets only one of several clicks in quick succession reach doClick,
    // so a fast double tap on login calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onClick switches on its id to tell the seven sources apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_1, "method 'onClick'");
    ivBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_hom1, "method 'onClick'");
    imHom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_hom2, "method 'onClick'");
    imHom2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_hom3, "method 'onClick'");
    imHom3View = view;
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
    SalesManagerActivity target = this.target;
    // A second unbind() throws instead of doing nothing, because target was already nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_login = null;
    target.et_pwd = null;
    target.tv_qymc = null;
    target.tv_title = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tv_users = null;
    target.rl_1 = null;

    // The listeners are removed because each anonymous listener captures the activity, which would
    // otherwise stay reachable through these views.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBack1View.setOnClickListener(null);
    ivBack1View = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imHom1View.setOnClickListener(null);
    imHom1View = null;
    imHom2View.setOnClickListener(null);
    imHom2View = null;
    imHom3View.setOnClickListener(null);
    imHom3View = null;
  }
}
