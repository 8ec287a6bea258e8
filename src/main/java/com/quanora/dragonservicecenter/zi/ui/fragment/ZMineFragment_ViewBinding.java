/*
 * Connects ZMineFragment to its inflated layout. Seventeen views are looked up by id into the
 * fragment's fields, and seventeen views get a debounced click listener that forwards to the
 * fragment's onViewClicked(View) rather than onClick. Eight of the clicked views are also fields:
 * each is found once with findRequiredView and cast with castView. The other nine are held only in
 * this class. unbind() nulls the fields, then detaches each listener, and may run only once.
 */
package com.quanora.dragonservicecenter.zi.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * ZMineFragment's @BindView fields and sends the bound clicks to its @OnClick method; unbind()
 * clears them again.
 */
public class ZMineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind() clears it first and throws if it is already null.
   */
  private ZMineFragment target;

  /**
   * Each View field here holds a clicked view only so unbind() can remove its listener.
   */
  private View rlUserInfoView;

  private View rlAddressView;

  private View rlOrderView;

  private View rlChangePwdView;

  private View rlForgetPwdView;

  private View rlSetPwdView;

  private View rlErweimaView;

  private View rlPwdQuestionsView;

  private View rlClearView;

  private View rlAboutUsView;

  private View rlToApplyForView;

  private View rlJfView;

  private View tvCustomerView;

  private View rlMsgView;

  private View rlLogoutView;

  private View rlCustomPhoneView;

  private View rlUpdateView;

  /**
   * Lookups are eager: a missing id or a view of another class throws IllegalStateException during
   * construction, with the quoted description naming the field or method. A layout without one of
   * these seventeen plus seventeen ids cannot be bound at all.
   */
  @UiThread
  public ZMineFragment_ViewBinding(final ZMineFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_slTermDays = Utils.findRequiredViewAsType(source, R.id.tv_slTermDays, "field 'tv_slTermDays'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imUser = Utils.findRequiredViewAsType(source, R.id.im_user, "field 'imUser'", ImageView.class);
    // rl_order is both a field and a click target. It is fetched once untyped, checked as a
    // RelativeLayout by castView, and kept as rlOrderView for unbind().
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onViewClicked'");
    target.rlOrder = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    rlOrderView = view;
    // The debounced listener drops a click while an earlier debounced click is still waiting to be
    // re-enabled on the main thread. That flag is shared, so a fast double tap on any of these
    // rows calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same method with the clicked view, so that method receives
        // all seventeen click sources.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget_pwd, "field 'rlForgetPwd' and method 'onViewClicked'");
    target.rlForgetPwd = Utils.castView(view, R.id.rl_forget_pwd, "field 'rlForgetPwd'", RelativeLayout.class);
    rlForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_pwd, "field 'rlSetPwd' and method 'onViewClicked'");
    target.rlSetPwd = Utils.castView(view, R.id.rl_set_pwd, "field 'rlSetPwd'", RelativeLayout.class);
    rlSetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_erweima, "field 'rlErweima' and method 'onViewClicked'");
    target.rlErweima = Utils.castView(view, R.id.rl_erweima, "field 'rlErweima'", RelativeLayout.class);
    rlErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_apply_for, "field 'rl_to_apply_for' and method 'onViewClicked'");
    target.rl_to_apply_for = Utils.castView(view, R.id.rl_to_apply_for, "field 'rl_to_apply_for'", RelativeLayout.class);
    rlToApplyForView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jf, "field 'rl_jf' and method 'onViewClicked'");
    target.rl_jf = Utils.castView(view, R.id.rl_jf, "field 'rl_jf'", RelativeLayout.class);
    rlJfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_logout is bound as a plain field with no listener; the click for logout is attached to
    // rl_logout further down.
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tvVersionName'", TextView.class);
    // tv_customer is a TextView that is both a field and a click target, so castView checks
    // TextView here rather than RelativeLayout.
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    tvCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHasMsg = Utils.findRequiredViewAsType(source, R.id.iv_has_msg, "field 'ivHasMsg'", ImageView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    target.tvServiceFeeEmpty = Utils.findRequiredViewAsType(source, R.id.tv_service_fee_empty, "field 'tvServiceFeeEmpty'", TextView.class);
    // Click-only rows start here. The fragment has no field for them, so each view is kept only in
    // this class.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "method 'onViewClicked'");
    rlChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd_questions, "method 'onViewClicked'");
    rlPwdQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onViewClicked'");
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_custom_phone, "method 'onViewClicked'");
    rlCustomPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last block. Adding a clickable row means a new View field, a block like this one, and a
    // matching pair in unbind().
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'onViewClicked'");
    rlUpdateView = view;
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
    ZMineFragment target = this.target;
    // A repeated call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the remaining steps, so the binding counts as cleared even if a later line
    // throws.
    this.target = null;

    // Releases the fragment's references to all seventeen views of the old layout; the fragment
    // object itself stays.
    target.tvName = null;
    target.tv_slTermDays = null;
    target.tvPhone = null;
    target.imUser = null;
    target.rlOrder = null;
    target.rlForgetPwd = null;
    target.rlSetPwd = null;
    target.rlErweima = null;
    target.rl_to_apply_for = null;
    target.rl_jf = null;
    target.rlClear = null;
    target.tvLogout = null;
    target.tvVersionName = null;
    target.tvCustomer = null;
    target.ivHasMsg = null;
    target.tvMsgCount = null;
    target.tvServiceFeeEmpty = null;

    // Removing each listener drops the anonymous object that holds the fragment, so no click
    // reaches onViewClicked after unbinding. Each kept view is then released.
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rlChangePwdView.setOnClickListener(null);
    rlChangePwdView = null;
    rlForgetPwdView.setOnClickListener(null);
    rlForgetPwdView = null;
    rlSetPwdView.setOnClickListener(null);
    rlSetPwdView = null;
    rlErweimaView.setOnClickListener(null);
    rlErweimaView = null;
    rlPwdQuestionsView.setOnClickListener(null);
    rlPwdQuestionsView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    rlToApplyForView.setOnClickListener(null);
    rlToApplyForView = null;
    rlJfView.setOnClickListener(null);
    rlJfView = null;
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
    rlCustomPhoneView.setOnClickListener(null);
    rlCustomPhoneView = null;
    // The order of these pairs does not matter, since each touches only its own view. All
    // seventeen must be present, or a listener would outlive the binding.
    rlUpdateView.setOnClickListener(null);
    rlUpdateView = null;
  }
}
