/*
 * Binds InvestmentAdvisersActivity's annotated fields in the ButterKnife manner. The constructor
 * looks up each id in the source view and assigns the matching activity field. Every clickable
 * view is kept and routed through a debouncing listener into onViewClicked. unbind nulls the
 * fields and removes those listeners, and it may run only once.
 */
package com.quanora.dragonservicecenter.activity;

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

public class InvestmentAdvisersActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null marks bindings that have already been cleared.
   */
  private InvestmentAdvisersActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners. rl_household, iv_back,
   * btn_cancel and btn_next have no activity field, so these are their only references.
   */
  private View tvManView;
  private View tvWomanView;
  private View ivIdentityCardsView;
  private View ivIdentityCards1View;
  private View tv1View;
  private View rlHouseholdView;
  private View ivBackView;
  private View btnCancelView;
  private View btnNextView;

  @UiThread
  public InvestmentAdvisersActivity_ViewBinding(InvestmentAdvisersActivity target) {
    // Uses the window's decor view as the source, so setContentView must already have run, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestmentAdvisersActivity_ViewBinding(final InvestmentAdvisersActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type. The quoted text names the field in
    // that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.et_card_id = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'et_card_id'", EditText.class);
    target.et_dpejdz = Utils.findRequiredViewAsType(source, R.id.et_dpejdz, "field 'et_dpejdz'", EditText.class);
    target.et_dpsjdz = Utils.findRequiredViewAsType(source, R.id.et_dpsjdz, "field 'et_dpsjdz'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // For views that are both a field and a click target: looked up once, cast for the field,
    // stored for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    tvManView = view;
    // The debouncing listener calls doClick, which passes the clicked view on so onViewClicked can
    // switch on its id.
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
    view = Utils.findRequiredView(source, R.id.iv_identityCards, "field 'iv_identityCards' and method 'onViewClicked'");
    target.iv_identityCards = Utils.castView(view, R.id.iv_identityCards, "field 'iv_identityCards'", ImageView.class);
    ivIdentityCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identityCards1, "field 'iv_identityCards1' and method 'onViewClicked'");
    target.iv_identityCards1 = Utils.castView(view, R.id.iv_identityCards1, "field 'iv_identityCards1'", ImageView.class);
    ivIdentityCards1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'onViewClicked'");
    target.tv_1 = Utils.castView(view, R.id.tv_1, "field 'tv_1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    target.tv_household = Utils.findRequiredViewAsType(source, R.id.tv_household, "field 'tv_household'", TextView.class);
    // This id is only a click target, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.rl_household, "method 'onViewClicked'");
    rlHouseholdView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentAdvisersActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.container = null;
    target.et_name = null;
    target.et_age = null;
    target.et_card_id = null;
    target.et_dpejdz = null;
    target.et_dpsjdz = null;
    target.et_phone = null;
    target.tv_man = null;
    target.tv_woman = null;
    target.iv_identityCards = null;
    target.iv_identityCards1 = null;
    target.tv_1 = null;
    target.ck = null;
    target.et_zhifubao = null;
    target.tv_household = null;

    // Removing each listener stops the views from holding the anonymous listeners, which capture
    // target.
    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    ivIdentityCardsView.setOnClickListener(null);
    ivIdentityCardsView = null;
    ivIdentityCards1View.setOnClickListener(null);
    ivIdentityCards1View = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    rlHouseholdView.setOnClickListener(null);
    rlHouseholdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
