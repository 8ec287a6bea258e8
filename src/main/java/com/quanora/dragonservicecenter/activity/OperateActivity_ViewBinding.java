/*
 * Connects OperateActivity's three view fields to its layout. It routes clicks on tv_back and
 * btn_next to the activity's single onClick, passing the clicked view so onClick can switch on its
 * id. unbind reverses all of this and throws if called a second time.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class OperateActivity_ViewBinding implements Unbinder {
  private OperateActivity target;

  /**
   * Both click views are kept only so unbind can remove their listeners.
   */
  private View tvBackView;

  private View btnNextView;

  @UiThread
  public OperateActivity_ViewBinding(OperateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateActivity_ViewBinding(final OperateActivity target, View source) {
    this.target = target;

    View view;
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.m_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.tvReleaseMoney = Utils.findRequiredViewAsType(source, R.id.tv_release_money, "field 'tvReleaseMoney'", TextView.class);
    target.tvServiceFeeEmpty = Utils.findRequiredViewAsType(source, R.id.tv_service_fee_empty, "field 'tvServiceFeeEmpty'", TextView.class);
    // The local view is reused for each click target; the field copy is the one unbind later uses.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets onClick tell the two buttons apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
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
    OperateActivity target = this.target;
    // target is set to null right after this check, so a repeated unbind throws instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.tvReleaseMoney = null;
    target.tvServiceFeeEmpty = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
