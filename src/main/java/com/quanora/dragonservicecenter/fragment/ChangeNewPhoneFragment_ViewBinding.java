/*
 * Connects ChangeNewPhoneFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and routes clicks on the code, confirm,
 * area-code and back views to onViewClicked. unbind reverses this by clearing the fragment fields
 * and the listeners, and it may run only once per binding.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class ChangeNewPhoneFragment_ViewBinding implements Unbinder {
  private ChangeNewPhoneFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners later.
   */
  private View btnGetCodeView;

  private View btnConfirmView;

  private View tvAreaCodeView;

  private View tvBackView;

  @UiThread
  public ChangeNewPhoneFragment_ViewBinding(final ChangeNewPhoneFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so the layout must contain every one of these views.
    target.mEdtNewPhone = Utils.findRequiredViewAsType(source, R.id.edt_new_phone, "field 'mEdtNewPhone'", EditText.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    btnGetCodeView = view;
    // DebouncingOnClickListener drops taps that follow the first one too quickly before passing
    // the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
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
    // The back view has no field; only its click is bound.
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
    ChangeNewPhoneFragment target = this.target;
    // target is nulled just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null and must not be used.
    target.mEdtNewPhone = null;
    target.mEdtCode = null;
    target.mBtnGetCode = null;
    target.mBtnConfirm = null;
    target.tvAreaCode = null;

    // Clearing the listeners stops the views from calling into the fragment once it is unbound.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvAreaCodeView.setOnClickListener(null);
    tvAreaCodeView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
