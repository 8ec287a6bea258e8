/*
 * Connects AbroadSupplierActivity's view fields to the views of its layout and sends clicks on
 * fifteen views to the activity's single onViewClicked(View) handler. The constructor looks up
 * each view by id under the given root and stores it on the activity. For each clickable view it
 * also keeps a private reference, so unbind can detach the listener later. unbind reverses both
 * steps and can run only once per instance. The layout must already be in place before binding,
 * because every lookup is required.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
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

public class AbroadSupplierActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private AbroadSupplierActivity target;

  /**
   * Clickable views are kept here only so unbind can clear their listeners. They are separate from
   * the activity's fields, which unbind nulls first, and three of them have no activity field at
   * all.
   */
  private View manView;
  private View womanView;
  private View backView;
  private View nextView;
  private View businessLicenceView;
  private View identityCardView;
  private View identityCardFView;
  private View zizhizhao1View;
  private View productAptitude2View;
  private View zizhizhao2View;
  private View zizhizhao3View;
  private View zizhizhao4View;
  private View jiaView;
  private View cancelView;
  private View householdView;

  @UiThread
  public AbroadSupplierActivity_ViewBinding(AbroadSupplierActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbroadSupplierActivity_ViewBinding(final AbroadSupplierActivity target, View source) {
    this.target = target;

    // One holder is reused for each clickable view, through lookup, cast, kept reference and
    // listener registration.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not an EditText. A layout change therefore fails here instead of as a later
    // null dereference in the activity.
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.et_card_id = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'et_card_id'", EditText.class);
    target.et_clbxz = Utils.findRequiredViewAsType(source, R.id.et_clbxz, "field 'et_clbxz'", EditText.class);
    // Views that are both fields and click targets are found untyped first and then cast. One View
    // instance then serves the field, the listener and the kept reference.
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    manView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once. The handler receives the tapped
    // view and has to tell the fifteen sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
    target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // The layout id tv_back is bound to the field tvBack. The description string names the field
    // and the method for the error message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etZhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'etZhifubao'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etNetShopName = Utils.findRequiredViewAsType(source, R.id.et_netShopName, "field 'etNetShopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_businessLicence, "field 'imBusinessLicence' and method 'onViewClicked'");
    target.imBusinessLicence = Utils.castView(view, R.id.im_businessLicence, "field 'imBusinessLicence'", ImageView.class);
    businessLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_identityCard, "field 'imIdentityCard' and method 'onViewClicked'");
    target.imIdentityCard = Utils.castView(view, R.id.im_identityCard, "field 'imIdentityCard'", ImageView.class);
    identityCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_identityCard_f, "field 'im_identityCard_f' and method 'onViewClicked'");
    target.im_identityCard_f = Utils.castView(view, R.id.im_identityCard_f, "field 'im_identityCard_f'", ImageView.class);
    identityCardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao1, "field 'iv_zizhizhao1' and method 'onViewClicked'");
    target.iv_zizhizhao1 = Utils.castView(view, R.id.iv_zizhizhao1, "field 'iv_zizhizhao1'", ImageView.class);
    zizhizhao1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etQsje = Utils.findRequiredViewAsType(source, R.id.et_qsje, "field 'etQsje'", EditText.class);
    target.etFreight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'etFreight'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.etEbccode = Utils.findRequiredViewAsType(source, R.id.et_ebccode, "field 'etEbccode'", EditText.class);
    target.etEbcname = Utils.findRequiredViewAsType(source, R.id.et_ebcname, "field 'etEbcname'", EditText.class);
    // tv_household is bound only as a field here. Its clicks come from rl_household, which is
    // wired near the end of the constructor.
    target.tv_household = Utils.findRequiredViewAsType(source, R.id.tv_household, "field 'tv_household'", TextView.class);
    target.et_dpejdz = Utils.findRequiredViewAsType(source, R.id.et_dpejdz, "field 'et_dpejdz'", EditText.class);
    target.et_dpsjdz = Utils.findRequiredViewAsType(source, R.id.et_dpsjdz, "field 'et_dpsjdz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_productaptitude2, "field 'iv_productaptitude2' and method 'onViewClicked'");
    target.iv_productaptitude2 = Utils.castView(view, R.id.iv_productaptitude2, "field 'iv_productaptitude2'", ImageView.class);
    productAptitude2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao2, "field 'iv_zizhizhao2' and method 'onViewClicked'");
    target.iv_zizhizhao2 = Utils.castView(view, R.id.iv_zizhizhao2, "field 'iv_zizhizhao2'", ImageView.class);
    zizhizhao2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao3, "field 'iv_zizhizhao3' and method 'onViewClicked'");
    target.iv_zizhizhao3 = Utils.castView(view, R.id.iv_zizhizhao3, "field 'iv_zizhizhao3'", ImageView.class);
    zizhizhao3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao4, "field 'iv_zizhizhao4' and method 'onViewClicked'");
    target.iv_zizhizhao4 = Utils.castView(view, R.id.iv_zizhizhao4, "field 'iv_zizhizhao4'", ImageView.class);
    zizhizhao4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_jia, btn_cancel and rl_household have no activity field. The reference kept here is the
    // only way unbind can reach them to detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_jia, "method 'onViewClicked'");
    jiaView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_household, "method 'onViewClicked'");
    householdView = view;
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
    AbroadSupplierActivity target = this.target;
    // A second unbind on the same instance fails here, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this instance cannot be unbound again even if a later
    // step throws.
    this.target = null;

    // Nulls every view field so the activity stops referencing its views. Any activity code that
    // touches these fields after unbind will see null.
    target.et_age = null;
    target.et_card_id = null;
    target.et_clbxz = null;
    target.tv_man = null;
    target.tv_woman = null;
    target.container = null;
    target.tvBack = null;
    target.etName = null;
    target.etZhifubao = null;
    target.tv1 = null;
    target.btnNext = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etNetShopName = null;
    target.imBusinessLicence = null;
    target.imIdentityCard = null;
    target.im_identityCard_f = null;
    target.iv_zizhizhao1 = null;
    target.etQsje = null;
    target.etFreight = null;
    target.tvTitle = null;
    target.ck = null;
    target.etEbccode = null;
    target.etEbcname = null;
    target.tv_household = null;
    target.et_dpejdz = null;
    target.et_dpsjdz = null;
    target.iv_productaptitude2 = null;
    target.iv_zizhizhao2 = null;
    target.iv_zizhizhao3 = null;
    target.iv_zizhizhao4 = null;

    // Removing each listener matters because the anonymous listeners capture the activity through
    // target. Dropping them stops the views from holding the activity.
    manView.setOnClickListener(null);
    manView = null;
    womanView.setOnClickListener(null);
    womanView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    businessLicenceView.setOnClickListener(null);
    businessLicenceView = null;
    identityCardView.setOnClickListener(null);
    identityCardView = null;
    identityCardFView.setOnClickListener(null);
    identityCardFView = null;
    zizhizhao1View.setOnClickListener(null);
    zizhizhao1View = null;
    productAptitude2View.setOnClickListener(null);
    productAptitude2View = null;
    zizhizhao2View.setOnClickListener(null);
    zizhizhao2View = null;
    zizhizhao3View.setOnClickListener(null);
    zizhizhao3View = null;
    zizhizhao4View.setOnClickListener(null);
    zizhizhao4View = null;
    jiaView.setOnClickListener(null);
    jiaView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    householdView.setOnClickListener(null);
    householdView = null;
  }
}
