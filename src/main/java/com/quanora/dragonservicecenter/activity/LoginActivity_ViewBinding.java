/*
 * Binds LoginActivity's views. Twelve activity fields are set from required lookups under a source
 * view. Eleven views send their clicks to the activity's single onViewClicked, among them the two
 * EditText fields tv_phone and tv_code_or_pwd. iv_logo is bound by method only and gets no field
 * in the activity. lineAreaCode is stored as a plain View with no class check. unbind() nulls the
 * twelve fields, then detaches all eleven listeners, and throws if called twice.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * LoginActivity's @BindView fields and sends the bound clicks to its @OnClick method; unbind()
 * clears them again.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind() and checked there to refuse a second call.
   */
  private LoginActivity target;

  private View btnLoginView;

  private View tvLoginTypeView;

  private View tvPhoneView;

  private View tvCodeOrPwdView;

  /**
   * iv_logo has no activity field, so this is the only reference through which its listener can be
   * removed.
   */
  private View ivLogoView;

  private View quanxainImgView;

  private View tvSendCodeView;

  private View tvBackView;

  private View tvAreaCodeView;

  private View tv1View;

  private View tv2View;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the search root, so the content view must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if tv_phone is missing,
    // and castView throws if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    tvPhoneView = view;
    // Taps on the input field itself also reach onViewClicked, with the EditText passed as the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same onViewClicked, which gets the tapped view as its
        // argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_or_pwd, "field 'tvCodeOrPwd' and method 'onViewClicked'");
    target.tvCodeOrPwd = Utils.castView(view, R.id.tv_code_or_pwd, "field 'tvCodeOrPwd'", EditText.class);
    tvCodeOrPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // The debouncing listener's enable flag is shared by all bound views and comes back on the
    // next main-thread pass, so a fast double tap on the send-code text reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    tvLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    tvAreaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView does no class check, so any view type under line_area_code is accepted into
    // a View field.
    target.lineAreaCode = Utils.findRequiredView(source, R.id.line_area_code, "field 'lineAreaCode'");
    // et22 is bound as a field only, with no click handling.
    target.et22 = Utils.findRequiredViewAsType(source, R.id.et22, "field 'et22'", EditText.class);
    view = Utils.findRequiredView(source, R.id.quanxainImg, "field 'quanxainImg' and method 'onViewClicked'");
    target.quanxainImg = Utils.castView(view, R.id.quanxainImg, "field 'quanxainImg'", ImageView.class);
    quanxainImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'onViewClicked'");
    target.tv_1 = Utils.castView(view, R.id.tv_1, "field 'tv_1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv_2' and method 'onViewClicked'");
    target.tv_2 = Utils.castView(view, R.id.tv_2, "field 'tv_2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Method-only binding, so the activity gets iv_logo clicks but no field for the view.
    view = Utils.findRequiredView(source, R.id.iv_logo, "method 'onViewClicked'");
    ivLogoView = view;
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
    LoginActivity target = this.target;
    // A second unbind() throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any lookup that threw in the constructor left no binding, so these fields are cleared only
    // for a binding that completed.
    target.tvPhone = null;
    target.tvCodeOrPwd = null;
    target.tvSendCode = null;
    target.tvLoginType = null;
    target.tvBack = null;
    target.btnLogin = null;
    target.tvAreaCode = null;
    target.lineAreaCode = null;
    target.et22 = null;
    target.quanxainImg = null;
    target.tv_1 = null;
    target.tv_2 = null;

    // The listener fields are what make this possible after the activity's fields are nulled;
    // iv_logo has no other reference.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvLoginTypeView.setOnClickListener(null);
    tvLoginTypeView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvCodeOrPwdView.setOnClickListener(null);
    tvCodeOrPwdView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    quanxainImgView.setOnClickListener(null);
    quanxainImgView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvAreaCodeView.setOnClickListener(null);
    tvAreaCodeView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
  }
}
