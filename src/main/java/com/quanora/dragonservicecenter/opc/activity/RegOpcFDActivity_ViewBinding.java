/*
 * Connects the registration screen's layout views to fields on a RegOpcFDActivity and routes their
 * clicks back to that activity, using Butterknife's Unbinder contract. The constructor looks up
 * each view by resource id, casts it, stores it on the activity, and for clickable views attaches
 * a debouncing listener that calls the activity's single onViewClicked handler. Every clickable
 * view is also cached in this object so that unbind can later detach its listener. A binding is
 * used once: construct it, then call unbind exactly once, after which a second call throws.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * Holds the activity only between construction and unbind; the non-null target field doubles as
 * the "still bound" flag that unbind checks.
 */
public class RegOpcFDActivity_ViewBinding implements Unbinder {
  private RegOpcFDActivity target;

  /**
   * Each of these sixteen fields keeps a clickable view so unbind can remove its listener. Six of
   * them (back, cancel, reference, tr, qy, dq) are not stored on the activity at all, so this is
   * the only reference that can reach them.
   */
  private View pickTvView;
  private View pickZptTvView;
  private View locationRequestView;
  private View cardPersonView;
  private View cardView;
  private View businessLicenseView;
  private View manView;
  private View womanView;
  private View nextView;
  private View addrsView;
  private View backView;
  private View cancelView;
  private View referenceContainerView;
  private View trContainerView;
  private View qyContainerView;
  private View dqContainerView;

  /**
   * Binds against the activity's whole window, so any id in the content view can be found; must
   * run on the main thread, after the layout has been set, or the lookups fail.
   */
  @UiThread
  public RegOpcFDActivity_ViewBinding(RegOpcFDActivity target) {
    // getDecorView is the window's root view, so it contains whatever layout the activity set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup eagerly. If any id is missing from source, or the view found has a
   * different class, Butterknife throws IllegalStateException, and the quoted description (for
   * example "field 'et_age'") names the failing binding in the message.
   */
  @UiThread
  public RegOpcFDActivity_ViewBinding(final RegOpcFDActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view, because that view has to be both cast onto the
    // target and kept in a private field for unbinding.
    View view;
    // findRequiredViewAsType combines the lookup and the cast. It is used for fields that only
    // display or collect data and have no click handler.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'etName'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    // Clickable views are looked up untyped first, so the same View can be cast for the field and
    // cached as a plain View for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    // castView checks the runtime type against TextView; a layout change to another widget type
    // would fail here rather than later in the activity.
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    pickTvView = view;
    // All sixteen listeners call the same onViewClicked(v), so the activity has to branch on v's
    // id. The debouncing base class filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so while the listener stays attached the view
        // holds a path back to the activity; unbind breaks it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT' and method 'onViewClicked'");
    target.tvPickViewZPT = Utils.castView(view, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT'", TextView.class);
    pickZptTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_request_location, "field 'iv_request_location' and method 'onViewClicked'");
    // This field is cast to LinearLayout, so the layout element with this id must be a
    // LinearLayout (or a subclass), whatever the field name suggests.
    target.iv_request_location = Utils.castView(view, R.id.iv_request_location, "field 'iv_request_location'", LinearLayout.class);
    locationRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etAddressZPT = Utils.findRequiredViewAsType(source, R.id.et_address_zpt, "field 'etAddressZPT'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    target.et_zpt_name = Utils.findRequiredViewAsType(source, R.id.et_zpt_name, "field 'et_zpt_name'", EditText.class);
    target.et_fddbrxm = Utils.findRequiredViewAsType(source, R.id.et_fddbrxm, "field 'et_fddbrxm'", EditText.class);
    target.et_fddbrgsd = Utils.findRequiredViewAsType(source, R.id.et_fddbrgsd, "field 'et_fddbrgsd'", EditText.class);
    target.et_zzjgdmz = Utils.findRequiredViewAsType(source, R.id.et_zzjgdmz, "field 'et_zzjgdmz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card_person, "field 'ivCardPerson' and method 'onViewClicked'");
    target.ivCardPerson = Utils.castView(view, R.id.iv_card_person, "field 'ivCardPerson'", ImageView.class);
    cardPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'iv_business_license' and method 'onViewClicked'");
    target.iv_business_license = Utils.castView(view, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
    businessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These widgets are read or updated by the activity but have no click binding here; their
    // state changes (checked, selected) are handled elsewhere.
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
    target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_service_fee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tv_service_fee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sp_household = Utils.findRequiredViewAsType(source, R.id.sp_household, "field 'sp_household'", Spinner.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.cb_pay = Utils.findRequiredViewAsType(source, R.id.cb_pay, "field 'cb_pay'", CheckBox.class);
    // ivTr, ivQy and ivDq get no listener themselves; clicks are taken by container_tr,
    // container_qy and container_dq further down, so tapping the surrounding container reaches
    // onViewClicked.
    target.ivTr = Utils.findRequiredViewAsType(source, R.id.iv_tr, "field 'ivTr'", ImageView.class);
    target.ivQy = Utils.findRequiredViewAsType(source, R.id.iv_qy, "field 'ivQy'", ImageView.class);
    target.ivDq = Utils.findRequiredViewAsType(source, R.id.iv_dq, "field 'ivDq'", ImageView.class);
    target.tv_reference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tv_reference'", TextView.class);
    target.tv_opc_formal = Utils.findRequiredViewAsType(source, R.id.tv_opc_formal, "field 'tv_opc_formal'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // The address container is both stored on the target and clickable, unlike the containers
    // below that are only clickable.
    view = Utils.findRequiredView(source, R.id.container_addrs, "field 'container_addrs' and method 'onViewClicked'");
    target.container_addrs = Utils.castView(view, R.id.container_addrs, "field 'container_addrs'", FrameLayout.class);
    addrsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click handler is bound for these ids, so the description names just the method; the
    // view exists solely in backView, cancelView and the other private caches.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_reference, "method 'onViewClicked'");
    referenceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_tr, "method 'onViewClicked'");
    trContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_qy, "method 'onViewClicked'");
    qyContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_dq, "method 'onViewClicked'");
    dqContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared next, while the rest of the method still
    // needs the activity.
    RegOpcFDActivity target = this.target;
    // A second unbind finds target already null and throws, e.g. calling unbind from both
    // onDestroy and another teardown path fails on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so even if a later step threw, this binding would still
    // count as released.
    this.target = null;

    // Nulling the activity's view fields stops it from holding the view tree after unbinding; any
    // later access to them in the activity will see null.
    target.container = null;
    target.etName = null;
    target.et_age = null;
    target.etCardId = null;
    target.tvPickView = null;
    target.tvPickViewZPT = null;
    target.tv_location = null;
    target.iv_request_location = null;
    target.etAddress = null;
    target.etAddressZPT = null;
    target.etPhone = null;
    target.et_zhifubao = null;
    target.et_zpt_name = null;
    target.et_fddbrxm = null;
    target.et_fddbrgsd = null;
    target.et_zzjgdmz = null;
    target.ivCardPerson = null;
    target.ivCard = null;
    target.iv_business_license = null;
    target.ck = null;
    target.tv1 = null;
    target.containerBtns = null;
    target.tv_man = null;
    target.tv_woman = null;
    target.tv_service_fee = null;
    target.btn_next = null;
    target.sp_household = null;
    target.tv_money = null;
    target.tv_fee = null;
    target.cb_pay = null;
    target.ivTr = null;
    target.ivQy = null;
    target.ivDq = null;
    target.tv_reference = null;
    target.tv_opc_formal = null;
    target.recycleView = null;
    target.container_addrs = null;

    // Removing each listener drops the view's reference to the captured activity. The cached field
    // is nulled afterwards so this binding no longer holds the view either.
    pickTvView.setOnClickListener(null);
    pickTvView = null;
    pickZptTvView.setOnClickListener(null);
    pickZptTvView = null;
    locationRequestView.setOnClickListener(null);
    locationRequestView = null;
    cardPersonView.setOnClickListener(null);
    cardPersonView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    manView.setOnClickListener(null);
    manView = null;
    womanView.setOnClickListener(null);
    womanView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    addrsView.setOnClickListener(null);
    addrsView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    referenceContainerView.setOnClickListener(null);
    referenceContainerView = null;
    trContainerView.setOnClickListener(null);
    trContainerView = null;
    qyContainerView.setOnClickListener(null);
    qyContainerView = null;
    // Each of the sixteen cached views is handled this way; a new clickable binding added to the
    // constructor needs a matching pair here, or its listener keeps the activity reachable.
    dqContainerView.setOnClickListener(null);
    dqContainerView = null;
  }
}
