/*
 * Wires the views of the audit-details screen into ExamineDetailsActivity. Each view is looked up
 * by id under a source view, checked for its class and stored in the activity's field. Three of
 * them (back, next and the audit-flag row) also forward clicks to the activity's single
 * onViewClicked. The binding keeps the target and those three clickable views so that unbind() can
 * later null every field and drop the listeners. unbind() may run only once per binding.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * ExamineDetailsActivity's @BindView fields and sends the bound clicks to its @OnClick method;
 * unbind() clears them again.
 */
public class ExamineDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null is how a second unbind() is detected.
   */
  private ExamineDetailsActivity target;

  /**
   * The clickable views are kept here as well as in the activity because unbind() nulls the
   * activity's fields first and still needs these references to remove the listeners.
   */
  private View tvBackView;

  private View btnNextView;

  private View rlAuditFlagView;

  @UiThread
  public ExamineDetailsActivity_ViewBinding(ExamineDetailsActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineDetailsActivity_ViewBinding(final ExamineDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // missing under source, so a layout without tv_back fails at bind time instead of later on
    // click.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // ButterKnife's debouncing listener shares one on/off flag across all its instances and turns
    // it back on at the next main-thread pass, so a second click on any bound view in the same
    // frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both requires the view and checks that it is a TextView. A view of
    // another class raises IllegalStateException here rather than a ClassCastException later.
    target.tvZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tvZhifubao'", TextView.class);
    target.imIdentityCard = Utils.findRequiredViewAsType(source, R.id.im_identityCard, "field 'imIdentityCard'", ImageView.class);
    target.etQsje = Utils.findRequiredViewAsType(source, R.id.et_qsje, "field 'etQsje'", EditText.class);
    target.etFreight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'etFreight'", EditText.class);
    target.imProductAptitude1 = Utils.findRequiredViewAsType(source, R.id.im_productAptitude1, "field 'imProductAptitude1'", ImageView.class);
    target.imProductAptitude2 = Utils.findRequiredViewAsType(source, R.id.im_productAptitude2, "field 'imProductAptitude2'", ImageView.class);
    target.imProductAptitude3 = Utils.findRequiredViewAsType(source, R.id.im_productAptitude3, "field 'imProductAptitude3'", ImageView.class);
    target.imProductAptitude4 = Utils.findRequiredViewAsType(source, R.id.im_productAptitude4, "field 'imProductAptitude4'", ImageView.class);
    target.imProductAptitude5 = Utils.findRequiredViewAsType(source, R.id.im_productAptitude5, "field 'imProductAptitude5'", ImageView.class);
    target.tvAuditFlag = Utils.findRequiredViewAsType(source, R.id.tv_auditFlag, "field 'tvAuditFlag'", TextView.class);
    target.etFailReason = Utils.findRequiredViewAsType(source, R.id.et_failReason, "field 'etFailReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // Every clickable view goes to the same onViewClicked, which gets the clicked view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_auditFlag, "field 'rlAuditFlag' and method 'onViewClicked'");
    target.rlAuditFlag = Utils.castView(view, R.id.rl_auditFlag, "field 'rlAuditFlag'", RelativeLayout.class);
    rlAuditFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBusinessLicence = Utils.findRequiredViewAsType(source, R.id.tv_businessLicence, "field 'tvBusinessLicence'", TextView.class);
    target.imBusinessLicence = Utils.findRequiredViewAsType(source, R.id.im_businessLicence, "field 'imBusinessLicence'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNetShopName = Utils.findRequiredViewAsType(source, R.id.tv_netShopName, "field 'tvNetShopName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvProductAptitude1 = Utils.findRequiredViewAsType(source, R.id.tv_productAptitude1, "field 'tvProductAptitude1'", TextView.class);
    // If any lookup above throws, the fields set before it stay set on the activity and no binding
    // object is returned to unbind them.
    target.llCome = Utils.findRequiredViewAsType(source, R.id.ll_come, "field 'llCome'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineDetailsActivity target = this.target;
    // The first call clears target, so any second unbind() on the same binding throws here instead
    // of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared so the binding holds no reference to the activity once
    // unbind() returns.
    this.target = null;

    target.tvBack = null;
    target.tvZhifubao = null;
    target.imIdentityCard = null;
    target.etQsje = null;
    target.etFreight = null;
    target.imProductAptitude1 = null;
    target.imProductAptitude2 = null;
    target.imProductAptitude3 = null;
    target.imProductAptitude4 = null;
    target.imProductAptitude5 = null;
    target.tvAuditFlag = null;
    target.etFailReason = null;
    target.btnNext = null;
    target.rlAuditFlag = null;
    target.tvBusinessLicence = null;
    target.imBusinessLicence = null;
    target.tvMessage = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvProvince = null;
    target.tvAddress = null;
    target.tvNetShopName = null;
    target.ll = null;
    target.tvProductAptitude1 = null;
    target.llCome = null;

    // Removing the listeners stops a click after unbind() from reaching onViewClicked through the
    // captured final target, whose fields are now null.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rlAuditFlagView.setOnClickListener(null);
    rlAuditFlagView = null;
  }
}
