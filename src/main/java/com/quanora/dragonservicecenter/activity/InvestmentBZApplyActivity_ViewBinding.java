/*
 * Binds InvestmentBZApplyActivity's views. Thirty-five activity fields are set from required id
 * lookups under a source view. Twelve views forward their clicks to the activity's single
 * onViewClicked; ten of them also get a field, and tv_back and btn_cancel are bound by method
 * only. The binding holds the target and the twelve clickable views, because unbind() first nulls
 * every activity field and then still needs its own references to remove the twelve listeners.
 * unbind() works once per binding and throws after that.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
 * InvestmentBZApplyActivity's @BindView fields and sends the bound clicks to its @OnClick method;
 * unbind() clears them again.
 */
public class InvestmentBZApplyActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; unbind() reads it to refuse a second call.
   */
  private InvestmentBZApplyActivity target;

  /**
   * tv_back and btn_cancel have no activity field, so these binding fields are the only handles
   * for detaching their listeners.
   */
  private View tvBackView;

  private View btnNextView;

  /**
   * The listener fields add "View" to the binding's name for the view, which is why this one ends
   * in "ViewView".
   */
  private View tvPickViewView;

  private View rlPostidView;

  private View rlDeptidView;

  private View ivPersonCardView;

  private View ivPersonAndCardView;

  private View rlSalaryView;

  private View tvWorkPickViewView;

  private View ivRequestLocationView;

  private View containerAddrsView;

  private View btnCancelView;

  @UiThread
  public InvestmentBZApplyActivity_ViewBinding(InvestmentBZApplyActivity target) {
    // Starts from the decor view, so the lookups cover the whole window and the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestmentBZApplyActivity_ViewBinding(final InvestmentBZApplyActivity target,
      View source) {
    // Stored first so that unbind() can reach the activity even if it outlives the views.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException quoting the description if tv_user_name
    // is missing or not a TextView.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_profitrate = Utils.findRequiredViewAsType(source, R.id.tv_profitrate, "field 'tv_profitrate'", TextView.class);
    target.tv_agentrate = Utils.findRequiredViewAsType(source, R.id.tv_agentrate, "field 'tv_agentrate'", TextView.class);
    target.tv_tsrate = Utils.findRequiredViewAsType(source, R.id.tv_tsrate, "field 'tv_tsrate'", TextView.class);
    // Binding btn_next both fills the btnNext field and sends its clicks to onViewClicked, so the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener shares one enable flag with every other bound view and restores it
    // on the next main-thread pass, so a quick second tap on any of the twelve views is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_gwrate = Utils.findRequiredViewAsType(source, R.id.tv_gwrate, "field 'tv_gwrate'", TextView.class);
    target.tv_firlevrate = Utils.findRequiredViewAsType(source, R.id.tv_firlevrate, "field 'tv_firlevrate'", TextView.class);
    target.tv_seclevrate = Utils.findRequiredViewAsType(source, R.id.tv_seclevrate, "field 'tv_seclevrate'", TextView.class);
    target.tv_accesscnt = Utils.findRequiredViewAsType(source, R.id.tv_accesscnt, "field 'tv_accesscnt'", TextView.class);
    target.tv_postid = Utils.findRequiredViewAsType(source, R.id.tv_postid, "field 'tv_postid'", TextView.class);
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    target.et_card_id = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'et_card_id'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    // The field is named tvPickView although the id is tv_pick_view; the id is what must match the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    tvPickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_work_address = Utils.findRequiredViewAsType(source, R.id.et_work_address, "field 'et_work_address'", EditText.class);
    // Unlike its neighbour, this field keeps the snake-case id name, while its listener field is
    // tvWorkPickViewView.
    view = Utils.findRequiredView(source, R.id.tv_work_pick_view, "field 'tv_work_pick_view' and method 'onViewClicked'");
    target.tv_work_pick_view = Utils.castView(view, R.id.tv_work_pick_view, "field 'tv_work_pick_view'", TextView.class);
    tvWorkPickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_deptid = Utils.findRequiredViewAsType(source, R.id.tv_deptid, "field 'tv_deptid'", TextView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    // The two image views take clicks as well as being fields, so onViewClicked receives each
    // ImageView itself as its argument.
    view = Utils.findRequiredView(source, R.id.iv_person_card, "field 'iv_person_card' and method 'onViewClicked'");
    target.iv_person_card = Utils.castView(view, R.id.iv_person_card, "field 'iv_person_card'", ImageView.class);
    ivPersonCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_and_card, "field 'iv_person_and_card' and method 'onViewClicked'");
    target.iv_person_and_card = Utils.castView(view, R.id.iv_person_and_card, "field 'iv_person_and_card'", ImageView.class);
    ivPersonAndCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The lookups follow no layout order and each one is independent; a throw stops binding at
    // that point, leaving earlier fields set and no binding to clear them.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_postid, "field 'rl_postid' and method 'onViewClicked'");
    target.rl_postid = Utils.castView(view, R.id.rl_postid, "field 'rl_postid'", RelativeLayout.class);
    rlPostidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deptid, "field 'rl_deptid' and method 'onViewClicked'");
    target.rl_deptid = Utils.castView(view, R.id.rl_deptid, "field 'rl_deptid'", RelativeLayout.class);
    rlDeptidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_salary, "field 'rl_salary' and method 'onViewClicked'");
    target.rl_salary = Utils.castView(view, R.id.rl_salary, "field 'rl_salary'", RelativeLayout.class);
    rlSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    // Only the field name changes here: the id container_btns is bound to containerBtns and must
    // be a LinearLayout.
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    // Bound as a RecyclerView, so the layout view under recycle_view must be a RecyclerView or a
    // subclass of it.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // A FrameLayout is made clickable here; its listener fires for taps its children do not
    // consume.
    view = Utils.findRequiredView(source, R.id.container_addrs, "field 'container_addrs' and method 'onViewClicked'");
    target.container_addrs = Utils.castView(view, R.id.container_addrs, "field 'container_addrs'", FrameLayout.class);
    containerAddrsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_request_location, "field 'iv_request_location' and method 'onViewClicked'");
    target.iv_request_location = Utils.castView(view, R.id.iv_request_location, "field 'iv_request_location'", ImageView.class);
    ivRequestLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Method-only binding, so the activity receives tv_back clicks but keeps no reference to the
    // view.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_cancel, like tv_back, is bound only for its click.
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
    InvestmentBZApplyActivity target = this.target;
    // A second unbind() throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, all thirty-five of them, so that the activity
    // keeps no views after unbinding.
    target.tv_user_name = null;
    target.tv_profitrate = null;
    target.tv_agentrate = null;
    target.tv_tsrate = null;
    target.btnNext = null;
    target.tv_gwrate = null;
    target.tv_firlevrate = null;
    target.tv_seclevrate = null;
    target.tv_accesscnt = null;
    target.tv_postid = null;
    target.et_real_name = null;
    target.et_card_id = null;
    target.et_phone = null;
    target.et_zhifubao = null;
    target.tvPickView = null;
    target.et_address = null;
    target.et_work_address = null;
    target.tv_work_pick_view = null;
    target.tv_deptid = null;
    target.tv_salary = null;
    target.iv_person_card = null;
    target.iv_person_and_card = null;
    target.tv_time = null;
    target.container = null;
    target.rl_postid = null;
    target.rl_deptid = null;
    target.rl_salary = null;
    target.tv_1 = null;
    target.containerBtns = null;
    target.ck = null;
    target.radio_group = null;
    target.recycleView = null;
    target.container_addrs = null;
    target.tv_location = null;
    target.iv_request_location = null;

    // The listeners are removed in a different order than they were added, which is fine because
    // each view is cleared on its own.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvPickViewView.setOnClickListener(null);
    tvPickViewView = null;
    rlPostidView.setOnClickListener(null);
    rlPostidView = null;
    rlDeptidView.setOnClickListener(null);
    rlDeptidView = null;
    ivPersonCardView.setOnClickListener(null);
    ivPersonCardView = null;
    ivPersonAndCardView.setOnClickListener(null);
    ivPersonAndCardView = null;
    rlSalaryView.setOnClickListener(null);
    rlSalaryView = null;
    tvWorkPickViewView.setOnClickListener(null);
    tvWorkPickViewView = null;
    ivRequestLocationView.setOnClickListener(null);
    ivRequestLocationView = null;
    containerAddrsView.setOnClickListener(null);
    containerAddrsView = null;
    // After this last pair the binding holds no views and no target, and only a further unbind()
    // call can reach it, which throws.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
