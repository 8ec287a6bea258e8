/*
 * Wires ChannelSupplierActivity's form to its layout: each required view is looked up by id in the
 * given root, cast to the declared field type and stored on the activity. Clickable views also get
 * a debouncing listener that forwards the clicked view to the activity's single
 * onViewClicked(View). The constructor fills the target's fields and registers the listeners, and
 * each clickable view is kept in a private field. unbind() later nulls the target's fields and
 * removes the listeners. Binding fails at once if a layout lacks an id or uses another widget
 * type.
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

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * ChannelSupplierActivity's @BindView fields and sends the bound clicks to its @OnClick method;
 * unbind() clears them again.
 */
public class ChannelSupplierActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, which is how a second unbind() is detected.
   */
  private ChannelSupplierActivity target;

  /**
   * Each *View field keeps a clickable view only so unbind() can detach its listener;
   * rlPickViewView and btnCancelView are the only references to those two views, since the
   * activity has no fields for them.
   */
  private View tvBackView;

  private View imIdentityCardView;

  private View imBusinessLicenceView;

  private View imProductAptitude1View;

  private View rlPickViewView;

  private View btnCancelView;

  private View btAddImView;

  private View btnNextView;

  private View imProductAptitude2View;

  private View imProductAptitude3View;

  private View imProductAptitude4View;

  private View imProductAptitude5View;

  /**
   * Binds against the window's decor view, so the whole content tree is searched; setContentView
   * must already have run, or every findRequiredView call throws.
   */
  @UiThread
  public ChannelSupplierActivity_ViewBinding(ChannelSupplierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelSupplierActivity_ViewBinding(final ChannelSupplierActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description string when the id is
    // absent, and castView throws if the view is not a TextView, so a layout mismatch fails here
    // at bind time instead of as a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap reaches onViewClicked once; the view is
    // passed through so the activity can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and cast in one call, and no reference is kept in this
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    // btn_next shares the same onViewClicked entry point as every other clickable view here, so
    // adding a clickable view means adding a case to that one method.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNetShopName = Utils.findRequiredViewAsType(source, R.id.et_netShopName, "field 'etNetShopName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etEbcname = Utils.findRequiredViewAsType(source, R.id.et_ebcname, "field 'etEbcname'", EditText.class);
    target.etEbccode = Utils.findRequiredViewAsType(source, R.id.et_ebccode, "field 'etEbccode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_businessLicence, "field 'imBusinessLicence' and method 'onViewClicked'");
    target.imBusinessLicence = Utils.castView(view, R.id.im_businessLicence, "field 'imBusinessLicence'", ImageView.class);
    imBusinessLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPickView = Utils.findRequiredViewAsType(source, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    target.etQsje = Utils.findRequiredViewAsType(source, R.id.et_qsje, "field 'etQsje'", EditText.class);
    target.etFreight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'etFreight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_identityCard, "field 'imIdentityCard' and method 'onViewClicked'");
    target.imIdentityCard = Utils.castView(view, R.id.im_identityCard, "field 'imIdentityCard'", ImageView.class);
    imIdentityCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five product image slots are bound one by one with identical code; each one both fills a
    // field and forwards clicks.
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
    view = Utils.findRequiredView(source, R.id.bt_add_im, "field 'btAddIm' and method 'onViewClicked'");
    target.btAddIm = Utils.castView(view, R.id.bt_add_im, "field 'btAddIm'", Button.class);
    btAddImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click is bound for rl_pick_view, so no activity field is set and only rlPickViewView
    // keeps the view.
    view = Utils.findRequiredView(source, R.id.rl_pick_view, "method 'onViewClicked'");
    rlPickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_cancel, like rl_pick_view, is bound only for its click.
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
    ChannelSupplierActivity target = this.target;
    // Clearing this.target before the fields means a repeated unbind() reaches this throw instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any access to these activity fields throws NullPointerException, so
    // the activity must not touch its views after unbinding.
    target.tvBack = null;
    target.tvTitle = null;
    target.container = null;
    target.tv1 = null;
    target.ck = null;
    target.btnNext = null;
    target.etName = null;
    target.etPhone = null;
    target.etNetShopName = null;
    target.etAddress = null;
    target.etEbcname = null;
    target.etEbccode = null;
    target.imBusinessLicence = null;
    target.tvPickView = null;
    target.etQsje = null;
    target.etFreight = null;
    target.imIdentityCard = null;
    target.imProductAptitude1 = null;
    target.imProductAptitude2 = null;
    target.imProductAptitude3 = null;
    target.imProductAptitude4 = null;
    target.imProductAptitude5 = null;
    target.btAddIm = null;

    // Each listener holds the activity through its captured target, so removing it from the view
    // drops that reference along with this class's own.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    imIdentityCardView.setOnClickListener(null);
    imIdentityCardView = null;
    imBusinessLicenceView.setOnClickListener(null);
    imBusinessLicenceView = null;
    imProductAptitude1View.setOnClickListener(null);
    imProductAptitude1View = null;
    rlPickViewView.setOnClickListener(null);
    rlPickViewView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btAddImView.setOnClickListener(null);
    btAddImView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    imProductAptitude2View.setOnClickListener(null);
    imProductAptitude2View = null;
    imProductAptitude3View.setOnClickListener(null);
    imProductAptitude3View = null;
    imProductAptitude4View.setOnClickListener(null);
    imProductAptitude4View = null;
    imProductAptitude5View.setOnClickListener(null);
    imProductAptitude5View = null;
  }
}
