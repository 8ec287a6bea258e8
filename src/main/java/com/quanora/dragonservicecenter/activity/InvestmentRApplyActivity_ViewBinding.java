/*
 * Binds a form screen's widgets to the activity: text inputs, labels, two image views, several
 * clickable rows, a check box, a radio group and action buttons, each found by resource id in the
 * given root view and cast to its expected widget type. Eleven of the views receive a debouncing
 * click listener, and every one forwards to the activity's single onViewClicked, which must branch
 * on the clicked view. Three of those (back, cancel and one row) are bound for clicks only and
 * never stored on the activity. The constructor must run after the layout exists because every
 * lookup is required; unbind clears everything exactly once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * The field set and the listener set overlap but differ, and unbind must match both lists to
 * release every reference.
 */
public class InvestmentRApplyActivity_ViewBinding implements Unbinder {
  private InvestmentRApplyActivity target;

  /**
   * One field per clicked view, used by unbind to detach listeners; these are held here rather
   * than read back from the activity.
   */
  private View tvPickViewView;

  private View ivPersonCardView;

  private View ivPersonAndCardView;

  private View btnNextView;

  private View rlDeptidView;

  private View rlSubdeptidView;

  private View rlPostidView;

  private View rlSalaryView;

  /**
   * The back, cancel and employment-relation views are bound only for clicks and have no field on
   * the activity, so these three references are the only handle unbind has on them.
   */
  private View tvBackView;

  private View btnCancelView;

  private View rlEmployrelaView;

  @UiThread
  public InvestmentRApplyActivity_ViewBinding(InvestmentRApplyActivity target) {
    // Uses the decor view as the search root, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestmentRApplyActivity_ViewBinding(final InvestmentRApplyActivity target, View source) {
    this.target = target;

    View view;
    // Plain field bindings throw if the id is absent or the view is not of the stated class,
    // naming the field in the message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_card_id = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'et_card_id'", EditText.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    // Bind-and-listen views take two steps: a required lookup first, then a cast, so the same view
    // object serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    tvPickViewView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_deptid = Utils.findRequiredViewAsType(source, R.id.tv_deptid, "field 'tv_deptid'", TextView.class);
    target.tv_subdeptid = Utils.findRequiredViewAsType(source, R.id.tv_subdeptid, "field 'tv_subdeptid'", TextView.class);
    target.tv_postid = Utils.findRequiredViewAsType(source, R.id.tv_postid, "field 'tv_postid'", TextView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    target.tv_ti_cheng = Utils.findRequiredViewAsType(source, R.id.tv_ti_cheng, "field 'tv_ti_cheng'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_branchname = Utils.findRequiredViewAsType(source, R.id.tv_branchname, "field 'tv_branchname'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    // The two image views are both stored and clickable, so tapping either one goes through the
    // shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_person_card, "field 'iv_person_card' and method 'onViewClicked'");
    target.iv_person_card = Utils.castView(view, R.id.iv_person_card, "field 'iv_person_card'", ImageView.class);
    ivPersonCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_and_card, "field 'iv_person_and_card' and method 'onViewClicked'");
    target.iv_person_and_card = Utils.castView(view, R.id.iv_person_and_card, "field 'iv_person_and_card'", ImageView.class);
    ivPersonAndCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The check box and the radio controls are bound as fields only; their state is read or
    // watched by the activity, not by this class.
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    // The four rl_* rows are clickable containers, stored as fields and routed to the same handler
    // as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.rl_deptid, "field 'rl_deptid' and method 'onViewClicked'");
    target.rl_deptid = Utils.castView(view, R.id.rl_deptid, "field 'rl_deptid'", RelativeLayout.class);
    rlDeptidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_subdeptid, "field 'rl_subdeptid' and method 'onViewClicked'");
    target.rl_subdeptid = Utils.castView(view, R.id.rl_subdeptid, "field 'rl_subdeptid'", RelativeLayout.class);
    rlSubdeptidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_postid, "field 'rl_postid' and method 'onViewClicked'");
    target.rl_postid = Utils.castView(view, R.id.rl_postid, "field 'rl_postid'", RelativeLayout.class);
    rlPostidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_salary, "field 'rl_salary' and method 'onViewClicked'");
    target.rl_salary = Utils.castView(view, R.id.rl_salary, "field 'rl_salary'", RelativeLayout.class);
    rlSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rbZi = Utils.findRequiredViewAsType(source, R.id.rb_zi, "field 'rbZi'", RadioButton.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RadioButton.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last binding; if any lookup above fails, construction stops there and no later view gets
    // bound or gets a listener.
    view = Utils.findRequiredView(source, R.id.rl_employrela, "method 'onViewClicked'");
    rlEmployrelaView = view;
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
    InvestmentRApplyActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree once bindings are
    // cleared.
    target.container = null;
    target.et_real_name = null;
    target.et_phone = null;
    target.et_address = null;
    target.et_card_id = null;
    target.et_zhifubao = null;
    target.tvPickView = null;
    target.tv_deptid = null;
    target.tv_subdeptid = null;
    target.tv_postid = null;
    target.tv_salary = null;
    target.tv_ti_cheng = null;
    target.tv_user_name = null;
    target.tv_branchname = null;
    target.tv_time = null;
    target.containerBtns = null;
    target.iv_person_card = null;
    target.iv_person_and_card = null;
    target.tv_1 = null;
    target.btnNext = null;
    target.ck = null;
    target.rl_deptid = null;
    target.rl_subdeptid = null;
    target.rl_postid = null;
    target.rl_salary = null;
    target.rbZi = null;
    target.rbStar = null;
    target.radio_group = null;

    // Each of the eleven listener holders is detached and then dropped, in the order in which they
    // were bound.
    tvPickViewView.setOnClickListener(null);
    tvPickViewView = null;
    ivPersonCardView.setOnClickListener(null);
    ivPersonCardView = null;
    ivPersonAndCardView.setOnClickListener(null);
    ivPersonAndCardView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rlDeptidView.setOnClickListener(null);
    rlDeptidView = null;
    rlSubdeptidView.setOnClickListener(null);
    rlSubdeptidView = null;
    rlPostidView.setOnClickListener(null);
    rlPostidView = null;
    rlSalaryView.setOnClickListener(null);
    rlSalaryView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    // After this the binding holds no views, and the cleared target keeps it from being reused.
    rlEmployrelaView.setOnClickListener(null);
    rlEmployrelaView = null;
  }
}
