/*
 * Wires a RegOpcPActivity's views into its fields and sends clicks from fifteen of those views to
 * the activity's one onViewClicked method, using ButterKnife's Unbinder contract. The constructor
 * looks up each view by resource id inside a source view and casts it to the field's declared
 * type. For each clickable view it keeps a private reference and installs a debouncing click
 * listener. unbind reverses this: it clears the activity's fields, detaches every listener through
 * the kept references, and drops them. It may run only once per instance.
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

public class RegOpcPActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private RegOpcPActivity target;

  /**
   * Each view that gets a click listener is also held here. This lets unbind detach listeners even
   * from views that have no matching activity field, such as the back, cancel and reference views.
   */
  private View tvPickViewRef;
  private View tvPickViewZPTRef;
  private View ivRequestLocationRef;
  private View ivCardPersonRef;
  private View ivCardRef;
  private View ivBusinessLicenseRef;
  private View tvManRef;
  private View tvWomanRef;
  private View btnNextRef;
  private View containerOpcFormalRef;
  private View containerOpcProbationRef;
  private View ivBackRef;
  private View containerAddrsRef;
  private View btnCancelRef;
  private View containerReferenceRef;

  /**
   * Binds against the activity window's decor view, so every id below is searched in the whole
   * window's view tree. The activity's content view must already be set, or the first required
   * lookup throws.
   */
  @UiThread
  public RegOpcPActivity_ViewBinding(RegOpcPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent from source. castView throws if the found view
   * is not of the field's type. The description string only names the field or method in that
   * error message.
   */
  @UiThread
  public RegOpcPActivity_ViewBinding(final RegOpcPActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'etName'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    // For a view with both a field and a click method, the view is found once and cast into the
    // field. The same untyped view is then kept as the reference and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    tvPickViewRef = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread message. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this class calls the same onViewClicked with the clicked view. The
        // activity has to tell the sources apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT' and method 'onViewClicked'");
    target.tvPickViewZPT = Utils.castView(view, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT'", TextView.class);
    tvPickViewZPTRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_request_location, "field 'iv_request_location' and method 'onViewClicked'");
    // The layout entry for this id must be a LinearLayout or a subclass of it; any other view type
    // makes castView throw.
    target.iv_request_location = Utils.castView(view, R.id.iv_request_location, "field 'iv_request_location'", LinearLayout.class);
    ivRequestLocationRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which does the lookup and the
    // cast in one call, and keep no separate reference.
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
    ivCardPersonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    ivCardRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'iv_business_license' and method 'onViewClicked'");
    target.iv_business_license = Utils.castView(view, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
    ivBusinessLicenseRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    tvManRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
    target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    tvWomanRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_service_fee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tv_service_fee'", TextView.class);
    // The button is bound like the other clickable views. Whether a click here proceeds is decided
    // inside onViewClicked, not by this binding.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sp_household = Utils.findRequiredViewAsType(source, R.id.sp_household, "field 'sp_household'", Spinner.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_fee_probation = Utils.findRequiredViewAsType(source, R.id.tv_fee_probation, "field 'tv_fee_probation'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.cb_pay = Utils.findRequiredViewAsType(source, R.id.cb_pay, "field 'cb_pay'", CheckBox.class);
    target.tv_reference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tv_reference'", TextView.class);
    // These FrameLayout containers act as buttons. Setting a click listener also marks a view as
    // clickable on Android, so the layout need not declare it.
    view = Utils.findRequiredView(source, R.id.container_opc_formal, "field 'container_opc_formal' and method 'onViewClicked'");
    target.container_opc_formal = Utils.castView(view, R.id.container_opc_formal, "field 'container_opc_formal'", FrameLayout.class);
    containerOpcFormalRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_opc_probation, "field 'container_opc_probation' and method 'onViewClicked'");
    target.container_opc_probation = Utils.castView(view, R.id.container_opc_probation, "field 'container_opc_probation'", FrameLayout.class);
    containerOpcProbationRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_opc_formal = Utils.findRequiredViewAsType(source, R.id.tv_opc_formal, "field 'tv_opc_formal'", TextView.class);
    target.tv_opc_probation = Utils.findRequiredViewAsType(source, R.id.tv_opc_probation, "field 'tv_opc_probation'", TextView.class);
    // The RecyclerView is only bound to its field here. Its adapter and layout manager are not set
    // by this class.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.container_addrs, "field 'container_addrs' and method 'onViewClicked'");
    target.container_addrs = Utils.castView(view, R.id.container_addrs, "field 'container_addrs'", FrameLayout.class);
    containerAddrsRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back, cancel and reference views have a click method but no activity field. Their
    // description strings name only the method, and the reference fields are their only handle.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_reference, "method 'onViewClicked'");
    containerReferenceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before clearing starts. A second
    // call then finds null and throws "Bindings already cleared." instead of clearing twice.
    RegOpcPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views after unbind. Any activity
    // code that uses them afterwards sees null.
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
    target.tv_fee = null;
    target.tv_fee_probation = null;
    target.tv_money = null;
    target.cb_pay = null;
    target.tv_reference = null;
    target.container_opc_formal = null;
    target.container_opc_probation = null;
    target.tv_opc_formal = null;
    target.tv_opc_probation = null;
    target.recycleView = null;
    target.container_addrs = null;

    // Listeners are detached through the kept references, because the activity's fields were just
    // nulled. Each anonymous listener captured the final target, so detaching it is what stops
    // later clicks from reaching the activity.
    tvPickViewRef.setOnClickListener(null);
    tvPickViewRef = null;
    tvPickViewZPTRef.setOnClickListener(null);
    tvPickViewZPTRef = null;
    ivRequestLocationRef.setOnClickListener(null);
    ivRequestLocationRef = null;
    ivCardPersonRef.setOnClickListener(null);
    ivCardPersonRef = null;
    ivCardRef.setOnClickListener(null);
    ivCardRef = null;
    ivBusinessLicenseRef.setOnClickListener(null);
    ivBusinessLicenseRef = null;
    tvManRef.setOnClickListener(null);
    tvManRef = null;
    tvWomanRef.setOnClickListener(null);
    tvWomanRef = null;
    btnNextRef.setOnClickListener(null);
    btnNextRef = null;
    containerOpcFormalRef.setOnClickListener(null);
    containerOpcFormalRef = null;
    containerOpcProbationRef.setOnClickListener(null);
    containerOpcProbationRef = null;
    containerAddrsRef.setOnClickListener(null);
    containerAddrsRef = null;
    // These three views were never stored in activity fields, so their kept references are the
    // only way to reach their listeners.
    ivBackRef.setOnClickListener(null);
    ivBackRef = null;
    btnCancelRef.setOnClickListener(null);
    btnCancelRef = null;
    // After the last reference is cleared, this binding holds neither the activity nor any view.
    containerReferenceRef.setOnClickListener(null);
    containerReferenceRef = null;
  }
}
