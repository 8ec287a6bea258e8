/*
 * Wires RegOpcHYActivity's form views into the activity. The constructor looks up each id under a
 * root view, casts it to the widget type the activity field expects and assigns it. Fifteen of the
 * views also get a debounced listener that forwards to the activity's single onViewClicked(View).
 * Each clickable view is kept in a private field, so unbind() can detach its listener after
 * nulling every activity field. Construction and unbind() run on the UI thread, in that order,
 * with unbind() called only once. A missing id or a wrong widget type aborts construction with
 * IllegalStateException.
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
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * RegOpcHYActivity's @BindView fields and sends the bound clicks to its @OnClick method; unbind()
 * clears them again.
 */
public class RegOpcHYActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind(), where the null check uses it as the cleared flag.
   */
  private RegOpcHYActivity target;

  /**
   * One field per clickable view, written in the constructor and read only by unbind().
   * container_reference, iv_back and btn_cancel are bound for clicks alone, so these fields are
   * the only references to them.
   */
  private View containerOpcProbationView;

  private View containerOpcFormalView;

  private View ivRequestLocationView;

  private View containerAddrsView;

  private View btnNextView;

  private View tvWomanView;

  private View tvManView;

  private View tvPickViewView;

  private View tvPickViewZptView;

  private View ivCardPersonView;

  private View ivCardView;

  private View ivBusinessLicenseView;

  private View ivBackView;

  private View btnCancelView;

  private View containerReferenceView;

  @UiThread
  public RegOpcHYActivity_ViewBinding(RegOpcHYActivity target) {
    // The decor view spans the activity's whole window. This form works only after setContentView
    // has inflated a layout holding every id listed below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegOpcHYActivity_ViewBinding(final RegOpcHYActivity target, View source) {
    this.target = target;

    // Holds each click-bound view from lookup through cast and listener registration. The same
    // instance is then stored so unbind() can reach it.
    View view;
    // btn_next is bound both as a Button field and as a click source. The lookup returns a plain
    // View, and castView then checks that it is a Button. If the layout declares another type,
    // castView throws IllegalStateException with the 'field btn_next' text.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // Every listener calls the same onViewClicked(View) and passes the clicked view, so that view
    // is the only way to tell, say, tv_man from tv_woman. The debouncing base class drops clicks
    // that arrive before the main thread re-enables it after a previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    // cb_pay, like ck further down, is a CheckBox field with no listener, so toggling it never
    // reaches onViewClicked.
    target.cb_pay = Utils.findRequiredViewAsType(source, R.id.cb_pay, "field 'cb_pay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
    target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    tvWomanView = view;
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
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'etName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    // container_addrs is a FrameLayout that is both referenced by the activity and clickable.
    // castView fails if the layout uses another container type here.
    view = Utils.findRequiredView(source, R.id.container_addrs, "field 'container_addrs' and method 'onViewClicked'");
    target.container_addrs = Utils.castView(view, R.id.container_addrs, "field 'container_addrs'", FrameLayout.class);
    containerAddrsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressZPT = Utils.findRequiredViewAsType(source, R.id.et_address_zpt, "field 'etAddressZPT'", EditText.class);
    // recycleView is bound as a RecyclerView field and receives no listener from this class.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // iv_request_location is cast to LinearLayout, not ImageView. The layout element with this id
    // must be a LinearLayout or a subclass for binding to succeed.
    view = Utils.findRequiredView(source, R.id.iv_request_location, "field 'iv_request_location' and method 'onViewClicked'");
    target.iv_request_location = Utils.castView(view, R.id.iv_request_location, "field 'iv_request_location'", LinearLayout.class);
    ivRequestLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_fee_probation = Utils.findRequiredViewAsType(source, R.id.tv_fee_probation, "field 'tv_fee_probation'", TextView.class);
    // The two FrameLayouts for the formal and probation options are each bound as fields and as
    // click sources. They route to the same handler as every other clickable view.
    view = Utils.findRequiredView(source, R.id.container_opc_formal, "field 'container_opc_formal' and method 'onViewClicked'");
    target.container_opc_formal = Utils.castView(view, R.id.container_opc_formal, "field 'container_opc_formal'", FrameLayout.class);
    containerOpcFormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_opc_probation, "field 'container_opc_probation' and method 'onViewClicked'");
    target.container_opc_probation = Utils.castView(view, R.id.container_opc_probation, "field 'container_opc_probation'", FrameLayout.class);
    containerOpcProbationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_opc_formal = Utils.findRequiredViewAsType(source, R.id.tv_opc_formal, "field 'tv_opc_formal'", TextView.class);
    target.tv_opc_probation = Utils.findRequiredViewAsType(source, R.id.tv_opc_probation, "field 'tv_opc_probation'", TextView.class);
    target.sp_household = Utils.findRequiredViewAsType(source, R.id.sp_household, "field 'sp_household'", Spinner.class);
    // tv_reference gets no listener here. container_reference, bound near the end, is click-only
    // and has no field.
    target.tv_reference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tv_reference'", TextView.class);
    target.et_fddbrgsd = Utils.findRequiredViewAsType(source, R.id.et_fddbrgsd, "field 'et_fddbrgsd'", EditText.class);
    target.et_fddbrxm = Utils.findRequiredViewAsType(source, R.id.et_fddbrxm, "field 'et_fddbrxm'", EditText.class);
    target.et_zzjgdmz = Utils.findRequiredViewAsType(source, R.id.et_zzjgdmz, "field 'et_zzjgdmz'", EditText.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    ivCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_person, "field 'ivCardPerson' and method 'onViewClicked'");
    target.ivCardPerson = Utils.castView(view, R.id.iv_card_person, "field 'ivCardPerson'", ImageView.class);
    ivCardPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    tvPickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_pick_view_zpt is a second click source separate from tv_pick_view. Both forward to the
    // same handler, so the passed view is what separates them.
    view = Utils.findRequiredView(source, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT' and method 'onViewClicked'");
    target.tvPickViewZPT = Utils.castView(view, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT'", TextView.class);
    tvPickViewZptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'iv_business_license' and method 'onViewClicked'");
    target.iv_business_license = Utils.castView(view, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
    ivBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_zpt_name = Utils.findRequiredViewAsType(source, R.id.et_zpt_name, "field 'et_zpt_name'", EditText.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    // The last three bindings register clicks only. A missing iv_back, btn_cancel or
    // container_reference still throws, but nothing is assigned on the activity for them.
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
    // Reading target into a local and nulling the field first means a second unbind() throws
    // IllegalStateException at the guard. It stops there instead of calling setOnClickListener on
    // views already released.
    RegOpcHYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned. Activity code that later dereferences one of
    // them gets a NullPointerException.
    target.btn_next = null;
    target.containerBtns = null;
    target.cb_pay = null;
    target.tv_woman = null;
    target.tv_man = null;
    target.etName = null;
    target.etCardId = null;
    target.etAddress = null;
    target.etPhone = null;
    target.container = null;
    target.et_age = null;
    target.ck = null;
    target.tv1 = null;
    target.tv_money = null;
    target.tv_fee = null;
    target.container_addrs = null;
    target.etAddressZPT = null;
    target.recycleView = null;
    target.iv_request_location = null;
    target.tv_fee_probation = null;
    target.container_opc_formal = null;
    target.container_opc_probation = null;
    target.tv_opc_formal = null;
    target.tv_opc_probation = null;
    target.sp_household = null;
    target.tv_reference = null;
    target.et_fddbrgsd = null;
    target.et_fddbrxm = null;
    target.et_zzjgdmz = null;
    target.et_zhifubao = null;
    target.ivCard = null;
    target.ivCardPerson = null;
    target.tvPickView = null;
    target.tvPickViewZPT = null;
    target.iv_business_license = null;
    target.et_zpt_name = null;
    target.tv_location = null;

    // Detaches the fifteen listeners. Each anonymous listener captured the activity directly, so
    // detaching is what stops clicks reaching it after unbind(). The views are non-null, because
    // the constructor's required lookups would have thrown otherwise.
    containerOpcProbationView.setOnClickListener(null);
    containerOpcProbationView = null;
    containerOpcFormalView.setOnClickListener(null);
    containerOpcFormalView = null;
    ivRequestLocationView.setOnClickListener(null);
    ivRequestLocationView = null;
    containerAddrsView.setOnClickListener(null);
    containerAddrsView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    tvPickViewView.setOnClickListener(null);
    tvPickViewView = null;
    tvPickViewZptView.setOnClickListener(null);
    tvPickViewZptView = null;
    ivCardPersonView.setOnClickListener(null);
    ivCardPersonView = null;
    ivCardView.setOnClickListener(null);
    ivCardView = null;
    ivBusinessLicenseView.setOnClickListener(null);
    ivBusinessLicenseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    containerReferenceView.setOnClickListener(null);
    containerReferenceView = null;
  }
}
