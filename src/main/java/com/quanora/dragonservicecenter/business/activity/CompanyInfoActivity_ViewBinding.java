/*
 * Binds the company-info form's views onto the fields of a CompanyInfoActivity and sends clicks
 * from nine views to the activity's single onViewClicked method. The constructor looks up each
 * view by id under a source view, casts it, and stores it in the activity. Views that take clicks
 * are also kept in this object's own fields, so that unbind can detach their listeners later.
 * unbind is the counterpart: it clears the activity's fields and listeners once, and it throws if
 * called a second time.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * Holds the activity plus every clickable view. Teardown therefore needs nothing beyond this
 * object.
 */
public class CompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being filled in. Setting it to null in unbind is how a repeated unbind is
   * detected.
   */
  private CompanyInfoActivity target;

  /**
   * This and the other View fields below keep each click-wired view only so unbind can remove its
   * listener. Some of them, such as backView and nextView, have no matching field in the activity.
   */
  private View pickAddressView;

  private View pickAddress1View;

  private View cardPersonView;

  private View cardView;

  private View backView;

  private View cancelView;

  private View nextView;

  private View pickCompanyTypeView;

  private View pickCompanyWorkerCntView;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found. The content view must already be set before this runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etName'", EditText.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.et_owner_name, "field 'ownerName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // One local variable is reused for each clickable view. The view is first found as a plain
    // View so the same reference can be cast for the field, stored for unbind, and given a
    // listener.
    View view;
    // The description string names both the field and the method. It only appears in the exception
    // message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_pick_address, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_address, "field 'tvPickView'", TextView.class);
    pickAddressView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. A double tap
    // therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same method, so the activity must tell the sources
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pick_address_1, "field 'tvPickView1' and method 'onViewClicked'");
    target.tvPickView1 = Utils.castView(view, R.id.tv_pick_address_1, "field 'tvPickView1'", TextView.class);
    pickAddress1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.et_dpyjdz = Utils.findRequiredViewAsType(source, R.id.et_dpyjdz, "field 'et_dpyjdz'", EditText.class);
    target.et_clzmzp = Utils.findRequiredViewAsType(source, R.id.et_clzmzp, "field 'et_clzmzp'", EditText.class);
    target.et_czyclhy = Utils.findRequiredViewAsType(source, R.id.et_czyclhy, "field 'et_czyclhy'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_identityCard = Utils.findRequiredViewAsType(source, R.id.et_identityCard, "field 'et_identityCard'", EditText.class);
    target.et_hujiAddress = Utils.findRequiredViewAsType(source, R.id.et_hujiAddress, "field 'et_hujiAddress'", EditText.class);
    target.et_clyyz = Utils.findRequiredViewAsType(source, R.id.et_clyyz, "field 'et_clyyz'", EditText.class);
    target.et_clbxz = Utils.findRequiredViewAsType(source, R.id.et_clbxz, "field 'et_clbxz'", EditText.class);
    // ck is bound as a CheckBox. A view with this id of another type makes the cast throw.
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv_company_type = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tv_company_type'", TextView.class);
    target.tv_company_worker_cnt = Utils.findRequiredViewAsType(source, R.id.tv_company_worker_cnt, "field 'tv_company_worker_cnt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_card_person, "field 'ivCardPerson' and method 'onViewClicked'");
    target.ivCardPerson = Utils.castView(view, R.id.iv_card_person, "field 'ivCardPerson'", ImageView.class);
    cardPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is only wired for clicks. No activity field receives it, which is why backView is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two picker containers are also click-only. The TextViews inside them are bound
    // separately above as tv_company_type and tv_company_worker_cnt.
    view = Utils.findRequiredView(source, R.id.container_pick_company_type, "method 'onViewClicked'");
    pickCompanyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_pick_company_worker_cnt, "method 'onViewClicked'");
    pickCompanyWorkerCntView = view;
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
    // The activity is copied to a local before this.target is cleared, so the fields can still be
    // nulled through it.
    CompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.etName = null;
    target.ownerName = null;
    target.etNumber = null;
    target.tvPickView = null;
    target.tvPickView1 = null;
    target.etAddress = null;
    target.etPhone = null;
    target.et_dpyjdz = null;
    target.et_clzmzp = null;
    target.et_czyclhy = null;
    target.et_name = null;
    target.et_identityCard = null;
    target.et_hujiAddress = null;
    target.et_clyyz = null;
    target.et_clbxz = null;
    target.ck = null;
    target.tv1 = null;
    target.tv_company_type = null;
    target.tv_company_worker_cnt = null;
    target.ivCardPerson = null;
    target.ivCard = null;

    // Each anonymous listener captures the activity, so clearing it stops the view tree from
    // holding the activity after unbind.
    pickAddressView.setOnClickListener(null);
    pickAddressView = null;
    pickAddress1View.setOnClickListener(null);
    pickAddress1View = null;
    cardPersonView.setOnClickListener(null);
    cardPersonView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    pickCompanyTypeView.setOnClickListener(null);
    pickCompanyTypeView = null;
    pickCompanyWorkerCntView.setOnClickListener(null);
    pickCompanyWorkerCntView = null;
  }
}
