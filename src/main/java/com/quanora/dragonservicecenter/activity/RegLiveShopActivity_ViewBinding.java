/*
 * Binds RegLiveShopActivity's registration form to its layout. The constructor resolves each id
 * under the source view and assigns twenty-six activity fields. It puts a debouncing listener that
 * forwards to onViewClicked(View) on thirteen views, which it keeps in its own fields. unbind may
 * run only once; it nulls the activity's fields first, then detaches and drops each listener.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * RegLiveShopActivity's @BindView fields and sends the bound clicks to its @OnClick method;
 * unbind() clears them again.
 */
public class RegLiveShopActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind call is detected.
   */
  private RegLiveShopActivity target;

  /**
   * Thirteen views with click listeners; iv_back, btn_cancel, btn_next and container_reference
   * appear only here, with no activity field.
   */
  private View ivBackView;

  private View btnCancelView;

  private View btnNextView;

  private View tvPickViewView;

  private View tvPickViewZptView;

  private View tvManView;

  private View tvWomanView;

  private View ivCardPersonView;

  private View ivCardView;

  private View containerAddrsView;

  private View ivRequestLocationView;

  private View ivBusinessLicenseView;

  private View containerReferenceView;

  @UiThread
  public RegLiveShopActivity_ViewBinding(RegLiveShopActivity target) {
    // Uses the window's decor view as root, so binding must follow setContentView or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegLiveShopActivity_ViewBinding(final RegLiveShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description if the id is
    // absent; castView then checks that the view is a TextView and throws the same type if not.
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    tvPickViewView = view;
    // The debouncing listener skips clicks on debounced views until its posted re-enable has run
    // on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the view lets the single onViewClicked method tell all thirteen targets apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT' and method 'onViewClicked'");
    target.tvPickViewZPT = Utils.castView(view, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT'", TextView.class);
    // The second picker keeps its own raw view field, so unbind can detach each picker separately.
    tvPickViewZptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text fields are found and cast without listeners; a missing or mistyped id throws
    // during construction.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etAddressZPT = Utils.findRequiredViewAsType(source, R.id.et_address_zpt, "field 'etAddressZPT'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card_person, "field 'ivCardPerson' and method 'onViewClicked'");
    target.ivCardPerson = Utils.castView(view, R.id.iv_card_person, "field 'ivCardPerson'", ImageView.class);
    ivCardPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_zpt_name = Utils.findRequiredViewAsType(source, R.id.et_zpt_name, "field 'et_zpt_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    ivCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    // etName reads R.id.et_real_Name; the field name and the id differ.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'iv_business_license' and method 'onViewClicked'");
    target.iv_business_license = Utils.castView(view, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
    ivBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
    target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_request_location, "field 'iv_request_location' and method 'onViewClicked'");
    // iv_request_location is cast to LinearLayout, not ImageView, so the layout element must be a
    // LinearLayout or the cast throws.
    target.iv_request_location = Utils.castView(view, R.id.iv_request_location, "field 'iv_request_location'", LinearLayout.class);
    ivRequestLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_reference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tv_reference'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.container_addrs, "field 'container_addrs' and method 'onViewClicked'");
    // container_addrs is a FrameLayout that is both an activity field and a click target.
    target.container_addrs = Utils.castView(view, R.id.container_addrs, "field 'container_addrs'", FrameLayout.class);
    containerAddrsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    // From here on the views are click-only: they are looked up with findRequiredView and kept
    // only in this class.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // btn_next only forwards its view to onViewClicked; nothing is read from the form here.
        target.onViewClicked(p0);
      }
    });
    // container_reference is clickable, while tv_reference above is a separate display field with
    // no listener.
    view = Utils.findRequiredView(source, R.id.container_reference, "method 'onViewClicked'");
    containerReferenceView = view;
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
    RegLiveShopActivity target = this.target;
    // A repeated unbind throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-six activity fields set in the constructor are nulled, so the activity must not
    // use them after unbind.
    target.tvPickView = null;
    target.tvPickViewZPT = null;
    target.etAddress = null;
    target.etAddressZPT = null;
    target.etPhone = null;
    target.et_age = null;
    target.et_zhifubao = null;
    target.etNickname = null;
    target.ivCardPerson = null;
    target.et_zpt_name = null;
    target.ivCard = null;
    target.ck = null;
    target.tv1 = null;
    target.containerBtns = null;
    target.etCardId = null;
    target.etName = null;
    target.iv_business_license = null;
    target.tv_man = null;
    target.tv_woman = null;
    target.tv_location = null;
    target.iv_request_location = null;
    target.tv_reference = null;
    target.container = null;
    target.recycleView = null;
    target.container_addrs = null;
    target.tv_fee = null;

    // Every anonymous listener captures target; removing all thirteen keeps the views from holding
    // the activity after unbind, and nulling these fields drops this object's own references.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvPickViewView.setOnClickListener(null);
    tvPickViewView = null;
    tvPickViewZptView.setOnClickListener(null);
    tvPickViewZptView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    ivCardPersonView.setOnClickListener(null);
    ivCardPersonView = null;
    ivCardView.setOnClickListener(null);
    ivCardView = null;
    containerAddrsView.setOnClickListener(null);
    containerAddrsView = null;
    ivRequestLocationView.setOnClickListener(null);
    ivRequestLocationView = null;
    ivBusinessLicenseView.setOnClickListener(null);
    ivBusinessLicenseView = null;
    containerReferenceView.setOnClickListener(null);
    containerReferenceView = null;
  }
}
