/*
 * Binds RegPushShowerShopActivity's layout: each widget is found by resource id and written into
 * the activity field of that name. Nine views also get debounced click listeners, all of which
 * call the activity's onViewClicked with the clicked view. Everything happens in the constructor,
 * which keeps the activity and each clickable view. That lets unbind() clear the activity's fields
 * and detach exactly those listeners. Both run on the UI thread, and unbind() is single-use.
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
 * RegPushShowerShopActivity's @BindView fields and sends the bound clicks to its @OnClick method;
 * unbind() clears them again.
 */
public class RegPushShowerShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). A null value means the bindings are gone.
   */
  private RegPushShowerShopActivity target;

  /**
   * Untyped references to the nine clickable views, held only so unbind() can call
   * setOnClickListener(null) on each one.
   */
  private View tvPickViewZptView;

  private View ivBackView;

  private View btnCancelView;

  private View btnNextView;

  private View ivRequestLocationView;

  private View containerReferenceView;

  private View ivBusinessLicenseView;

  private View ivShuiWuView;

  private View containerAddrsView;

  @UiThread
  public RegPushShowerShopActivity_ViewBinding(RegPushShowerShopActivity target) {
    // Uses the window's decor view as the search root, so this form works only after the
    // activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegPushShowerShopActivity_ViewBinding(final RegPushShowerShopActivity target,
      View source) {
    this.target = target;

    View view;
    // Views with no listener are looked up and cast in one step. A missing id or a wrong type
    // throws IllegalStateException naming the quoted field.
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    // The lookup is separate from the cast so the plain View can be kept for unbind() while the
    // activity receives the TextView.
    view = Utils.findRequiredView(source, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT' and method 'onViewClicked'");
    target.tvPickViewZPT = Utils.castView(view, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT'", TextView.class);
    tvPickViewZptView = view;
    // The debouncing base drops a click that comes before the main thread has re-enabled clicking
    // after the previous one. A quick double tap here therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_zpt_name = Utils.findRequiredViewAsType(source, R.id.et_zpt_name, "field 'et_zpt_name'", EditText.class);
    target.etAddressZPT = Utils.findRequiredViewAsType(source, R.id.et_address_zpt, "field 'etAddressZPT'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_request_location, "field 'iv_request_location' and method 'onViewClicked'");
    // The activity field is typed LinearLayout, so castView throws if the layout declares
    // iv_request_location as any other type.
    target.iv_request_location = Utils.castView(view, R.id.iv_request_location, "field 'iv_request_location'", LinearLayout.class);
    ivRequestLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'iv_business_license' and method 'onViewClicked'");
    target.iv_business_license = Utils.castView(view, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
    ivBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_reference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tv_reference'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shui_wu, "field 'iv_shui_wu' and method 'onViewClicked'");
    target.iv_shui_wu = Utils.castView(view, R.id.iv_shui_wu, "field 'iv_shui_wu'", ImageView.class);
    ivShuiWuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.container_addrs, "field 'container_addrs' and method 'onViewClicked'");
    // container_addrs is both stored and clickable, so unbind() touches it twice: once as an
    // activity field and once as a listener to remove.
    target.container_addrs = Utils.castView(view, R.id.container_addrs, "field 'container_addrs'", FrameLayout.class);
    containerAddrsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView reference is bound here; nothing in this class sets its adapter or
    // layout manager.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    // iv_back, btn_cancel, btn_next and container_reference have only the click method and no
    // activity field. The activity reaches them only through the view passed to onViewClicked.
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
        target.onViewClicked(p0);
      }
    });
    // Found last, so a layout without container_reference fails only after every other field and
    // listener above has been set.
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
    RegPushShowerShopActivity target = this.target;
    // Guards against a second unbind(), since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's hold on the view tree. Activity code that runs
    // after unbind() sees null here.
    target.tv2 = null;
    target.tv1 = null;
    target.tvPickViewZPT = null;
    target.et_zpt_name = null;
    target.etAddressZPT = null;
    target.iv_request_location = null;
    target.et_zhifubao = null;
    target.iv_business_license = null;
    target.tv_reference = null;
    target.tv_location = null;
    target.iv_shui_wu = null;
    target.container = null;
    target.ck = null;
    target.container_addrs = null;
    target.recycleView = null;
    target.containerBtns = null;
    target.tv_fee = null;

    // Each listener captures the activity, so detaching it keeps views that outlive the binding
    // from holding the activity.
    tvPickViewZptView.setOnClickListener(null);
    tvPickViewZptView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivRequestLocationView.setOnClickListener(null);
    ivRequestLocationView = null;
    containerReferenceView.setOnClickListener(null);
    containerReferenceView = null;
    ivBusinessLicenseView.setOnClickListener(null);
    ivBusinessLicenseView = null;
    ivShuiWuView.setOnClickListener(null);
    ivShuiWuView = null;
    containerAddrsView.setOnClickListener(null);
    containerAddrsView = null;
  }
}
