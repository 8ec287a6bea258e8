/*
 * Binds PersonInfoFragment's profile rows and routes their clicks, then undoes both in unbind. Six
 * rows (logo, name, phone, weweima, zhifubao and account) are stored on the target and also given
 * a listener. email is stored but not clickable, and tv_back only gets a listener. Every listener
 * calls the one target.onViewClicked, passing the clicked view. Each clicked view is also kept in
 * a private field, because unbind must reach it to remove the listener.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.CustomMineItemView;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * PersonInfoFragment's @BindView fields and sends the bound clicks to its @OnClick method;
 * unbind() clears them again.
 */
public class PersonInfoFragment_ViewBinding implements Unbinder {
  private PersonInfoFragment target;

  /**
   * These seven references exist only so unbind can detach the listeners; the row fields on the
   * target are cleared separately.
   */
  private View logoView;

  private View nameView;

  private View phoneView;

  private View accountView;

  private View weweimaView;

  private View tvBackView;

  private View zhifubaoView;

  @UiThread
  public PersonInfoFragment_ViewBinding(final PersonInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fetches the view without a type check, and castView then checks that it is
    // a CustomMineItemView. The same view object feeds the field, the listener and logoView.
    view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onViewClicked'");
    target.logo = Utils.castView(view, R.id.logo, "field 'logo'", CustomMineItemView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", CustomMineItemView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", CustomMineItemView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The weweima id is stored in the field named spread, and the message strings name that field
    // so a failing lookup points to it.
    view = Utils.findRequiredView(source, R.id.weweima, "field 'spread' and method 'onViewClicked'");
    target.spread = Utils.castView(view, R.id.weweima, "field 'spread'", CustomMineItemView.class);
    weweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is only a field: no listener is set on email, so unbind has no email view to detach.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", CustomMineItemView.class);
    view = Utils.findRequiredView(source, R.id.zhifubao, "field 'zhifubao' and method 'onViewClicked'");
    target.zhifubao = Utils.castView(view, R.id.zhifubao, "field 'zhifubao'", CustomMineItemView.class);
    zhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account, "field 'account' and method 'onViewClicked'");
    target.account = Utils.castView(view, R.id.account, "field 'account'", CustomMineItemView.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_back has no field on the target, so its view is kept only in tvBackView.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
    target.phone = null;
    target.spread = null;
    target.email = null;
    target.zhifubao = null;
    target.account = null;

    // Each listener holds the target, so removing them after the fields are cleared keeps the
    // seven views from pointing back at the fragment.
    logoView.setOnClickListener(null);
    logoView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    weweimaView.setOnClickListener(null);
    weweimaView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    zhifubaoView.setOnClickListener(null);
    zhifubaoView = null;
  }
}
