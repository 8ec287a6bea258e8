/*
 * Connects NetStar2Activity's form to its window. The constructor fills the activity's fields: the
 * inputs, the pick rows, the card images, the sex icons and the organisation row. It also gives
 * nine views a listener that forwards the tapped view to target.onViewClicked. The
 * listener-bearing views are kept here so unbind() can detach them after nulling the activity's
 * fields, and unbind() works once only. Every id has to exist under the source root or
 * construction throws.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * NetStar2Activity's @BindView fields and sends the bound clicks to its @OnClick method; unbind()
 * clears them again.
 */
public class NetStar2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind(); a null here marks a binding that
   * has already been cleared.
   */
  private NetStar2Activity target;

  /**
   * This and the View fields below keep the views that got a listener, so unbind() can remove each
   * listener without a new lookup.
   */
  private View btnCancelView;

  private View ivBackView;

  private View ivSexManView;

  private View ivSexWomanView;

  private View tvPickAddressView;

  private View containerPickIndustryView;

  private View btnNextView;

  private View ivCardPersonView;

  private View ivCardView;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this runs
   * or the first required lookup throws.
   */
  @UiThread
  public NetStar2Activity_ViewBinding(NetStar2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because the anonymous listeners capture it and use it on later taps.
   */
  @UiThread
  public NetStar2Activity_ViewBinding(final NetStar2Activity target, View source) {
    this.target = target;

    View view;
    // Plain fields only need findRequiredViewAsType, which throws IllegalStateException naming the
    // field if the id is missing or the view has another class.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    // The activity field tvPickView is bound to R.id.tv_pick_address, while this class keeps the
    // same view as tvPickAddressView; a change to the id or the field has to match both.
    view = Utils.findRequiredView(source, R.id.tv_pick_address, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_address, "field 'tvPickView'", TextView.class);
    tvPickAddressView = view;
    // The debouncing listener drops a click that closely follows another one it took, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same method with the tapped view, so NetStar2Activity has
        // to branch on which view it got.
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.et_domicile = Utils.findRequiredViewAsType(source, R.id.et_domicile, "field 'et_domicile'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.container_pick_industry, "field 'containerPickIndustry' and method 'onViewClicked'");
    target.containerPickIndustry = Utils.castView(view, R.id.container_pick_industry, "field 'containerPickIndustry'", LinearLayout.class);
    containerPickIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPickIndustry = Utils.findRequiredViewAsType(source, R.id.tv_pick_industry, "field 'tvPickIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_card_person, "field 'ivCardPerson' and method 'onViewClicked'");
    target.ivCardPerson = Utils.castView(view, R.id.iv_card_person, "field 'ivCardPerson'", ImageView.class);
    ivCardPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sex_man, "field 'ivSexMan' and method 'onViewClicked'");
    target.ivSexMan = Utils.castView(view, R.id.iv_sex_man, "field 'ivSexMan'", ImageView.class);
    ivSexManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sex_woman, "field 'ivSexWoman' and method 'onViewClicked'");
    target.ivSexWoman = Utils.castView(view, R.id.iv_sex_woman, "field 'ivSexWoman'", ImageView.class);
    ivSexWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_starpro = Utils.findRequiredViewAsType(source, R.id.tv_starpro, "field 'tv_starpro'", TextView.class);
    // line_orgname is used as a plain View, so the lookup skips the cast step; it still throws if
    // the id is missing.
    target.line_orgname = Utils.findRequiredView(source, R.id.line_orgname, "field 'line_orgname'");
    target.container_orgname = Utils.findRequiredViewAsType(source, R.id.container_orgname, "field 'container_orgname'", LinearLayout.class);
    target.tv_orgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tv_orgname'", TextView.class);
    // The cancel, back and next buttons get listeners only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    NetStar2Activity target = this.target;
    // A second unbind() lands here, because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so that code running after unbind() sees null rather than
    // views of a layout that is being torn down.
    target.etName = null;
    target.etCardId = null;
    target.tvPickView = null;
    target.etAddress = null;
    target.et_domicile = null;
    target.etPhone = null;
    target.etNickname = null;
    target.containerPickIndustry = null;
    target.tvPickIndustry = null;
    target.ivCardPerson = null;
    target.ivCard = null;
    target.ck = null;
    target.tv1 = null;
    target.containerBtns = null;
    target.container = null;
    target.ivSexMan = null;
    target.ivSexWoman = null;
    target.tv_starpro = null;
    target.line_orgname = null;
    target.container_orgname = null;
    target.tv_orgname = null;

    // Each listener holds the target, so removing it cuts the view's reference to the activity.
    // Nulling the field then releases the view from this binding.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSexManView.setOnClickListener(null);
    ivSexManView = null;
    ivSexWomanView.setOnClickListener(null);
    ivSexWomanView = null;
    tvPickAddressView.setOnClickListener(null);
    tvPickAddressView = null;
    containerPickIndustryView.setOnClickListener(null);
    containerPickIndustryView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivCardPersonView.setOnClickListener(null);
    ivCardPersonView = null;
    ivCardView.setOnClickListener(null);
    ivCardView = null;
  }
}
