/*
 * Binds the supplier form of BusinessSupplierActivity. Each id is located under the given root,
 * cast and stored on the activity. Twelve clickable views receive debounced listeners that forward
 * to one onViewClicked(View), which separates them by id. The private ...View fields hold those
 * twelve views only so that unbind can detach the listeners. After unbind the target is null and a
 * further unbind throws, so a binding is used once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * BusinessSupplierActivity's @BindView fields and sends the bound clicks to its @OnClick method;
 * unbind() clears them again.
 */
public class BusinessSupplierActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and nulled first thing in unbind.
   */
  private BusinessSupplierActivity target;

  /**
   * Kept only for unbind. btn_cancel has no field on the activity, so btnCancelView is the only
   * reference to it here.
   */
  private View tvBackView;

  private View rlPickViewView;

  private View imIdentityCardView;

  private View imBusinessLicenceView;

  private View btnNextView;

  private View imProductAptitude1View;

  private View imProductAptitude2View;

  private View imProductAptitude3View;

  private View imProductAptitude4View;

  private View imProductAptitude5View;

  private View btAddImView;

  private View btnCancelView;

  /**
   * For an activity the decor view is the root, and it contains every id of the content layout.
   */
  @UiThread
  public BusinessSupplierActivity_ViewBinding(BusinessSupplierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main thread only. Any id missing from source, or found with a different class, makes
   * ButterKnife's Utils throw IllegalStateException with the quoted description.
   */
  @UiThread
  public BusinessSupplierActivity_ViewBinding(final BusinessSupplierActivity target, View source) {
    this.target = target;

    // Each clickable view passes through this local, so the field, the kept reference and the
    // listener share one instance.
    View view;
    // Back is a TextView here, and it is stored on the activity as well as clicked.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debounced listener discards a click that arrives before the previous debounced click is
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    // The click is bound on rl_pick_view, a RelativeLayout. tv_pick_view is bound further down as
    // a plain field without a listener.
    view = Utils.findRequiredView(source, R.id.rl_pick_view, "field 'rlPickView' and method 'onViewClicked'");
    target.rlPickView = Utils.castView(view, R.id.rl_pick_view, "field 'rlPickView'", RelativeLayout.class);
    rlPickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNetShopName = Utils.findRequiredViewAsType(source, R.id.et_netShopName, "field 'etNetShopName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_identityCard, "field 'imIdentityCard' and method 'onViewClicked'");
    target.imIdentityCard = Utils.castView(view, R.id.im_identityCard, "field 'imIdentityCard'", ImageView.class);
    imIdentityCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_businessLicence, "field 'imBusinessLicence' and method 'onViewClicked'");
    target.imBusinessLicence = Utils.castView(view, R.id.im_businessLicence, "field 'imBusinessLicence'", ImageView.class);
    imBusinessLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The CheckBox gets no listener here; only the field is set.
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only; taps come through rl_pick_view.
    target.tvPickView = Utils.findRequiredViewAsType(source, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etZhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'etZhifubao'", EditText.class);
    // The five image slots, imProductAptitude1 to 5, each get their own listener instance, but all
    // of them reach the same method. The activity must use the view id to know which slot was
    // tapped.
    view = Utils.findRequiredView(source, R.id.im_productAptitude1, "field 'imProductAptitude1' and method 'onViewClicked'");
    target.imProductAptitude1 = Utils.castView(view, R.id.im_productAptitude1, "field 'imProductAptitude1'", ImageView.class);
    imProductAptitude1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_productAptitude2, "field 'imProductAptitude2' and method 'onViewClicked'");
    target.imProductAptitude2 = Utils.castView(view, R.id.im_productAptitude2, "field 'imProductAptitude2'", ImageView.class);
    imProductAptitude2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_productAptitude3, "field 'imProductAptitude3' and method 'onViewClicked'");
    target.imProductAptitude3 = Utils.castView(view, R.id.im_productAptitude3, "field 'imProductAptitude3'", ImageView.class);
    imProductAptitude3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_productAptitude4, "field 'imProductAptitude4' and method 'onViewClicked'");
    target.imProductAptitude4 = Utils.castView(view, R.id.im_productAptitude4, "field 'imProductAptitude4'", ImageView.class);
    imProductAptitude4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_productAptitude5, "field 'imProductAptitude5' and method 'onViewClicked'");
    target.imProductAptitude5 = Utils.castView(view, R.id.im_productAptitude5, "field 'imProductAptitude5'", ImageView.class);
    imProductAptitude5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A Button field on the activity, so it can be changed there as well as clicked.
    view = Utils.findRequiredView(source, R.id.bt_add_im, "field 'btAddIm' and method 'onViewClicked'");
    target.btAddIm = Utils.castView(view, R.id.bt_add_im, "field 'btAddIm'", Button.class);
    btAddImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields from here to et_skus are bound without listeners and are only reset in unbind.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.etQsje = Utils.findRequiredViewAsType(source, R.id.et_qsje, "field 'etQsje'", EditText.class);
    target.llZhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.etFreight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'etFreight'", EditText.class);
    target.et_skus = Utils.findRequiredViewAsType(source, R.id.et_skus, "field 'et_skus'", EditText.class);
    // Bound for its click only; there is no matching field.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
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
    // Copied to a local before this.target is nulled, so the resets below still reach the
    // activity.
    BusinessSupplierActivity target = this.target;
    // A second call stops here instead of reaching into an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every field releases the activity's hold on views of the layout going away.
    target.tvBack = null;
    target.tv1 = null;
    target.rlPickView = null;
    target.etPhone = null;
    target.etName = null;
    target.etNetShopName = null;
    target.etAddress = null;
    target.imIdentityCard = null;
    target.imBusinessLicence = null;
    target.ck = null;
    target.btnNext = null;
    target.tvPickView = null;
    target.tvTitle = null;
    target.etZhifubao = null;
    target.imProductAptitude1 = null;
    target.imProductAptitude2 = null;
    target.imProductAptitude3 = null;
    target.imProductAptitude4 = null;
    target.imProductAptitude5 = null;
    target.btAddIm = null;
    target.container = null;
    target.etQsje = null;
    target.llZhifubao = null;
    target.ll = null;
    target.etFreight = null;
    target.et_skus = null;

    // Each listener captured target. Removing them cuts the link from the views back to the
    // activity before the kept references are dropped.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlPickViewView.setOnClickListener(null);
    rlPickViewView = null;
    imIdentityCardView.setOnClickListener(null);
    imIdentityCardView = null;
    imBusinessLicenceView.setOnClickListener(null);
    imBusinessLicenceView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    imProductAptitude1View.setOnClickListener(null);
    imProductAptitude1View = null;
    imProductAptitude2View.setOnClickListener(null);
    imProductAptitude2View = null;
    imProductAptitude3View.setOnClickListener(null);
    imProductAptitude3View = null;
    imProductAptitude4View.setOnClickListener(null);
    imProductAptitude4View = null;
    imProductAptitude5View.setOnClickListener(null);
    imProductAptitude5View = null;
    btAddImView.setOnClickListener(null);
    btAddImView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
