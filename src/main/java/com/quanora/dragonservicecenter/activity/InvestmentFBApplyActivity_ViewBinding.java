/*
 * Binds the views of InvestmentFBApplyActivity's layout to its fields and sends clicks on fourteen
 * of those views to the activity's single onViewClicked(View) method, using the Butter Knife
 * runtime helpers. The constructor does all lookups and listener wiring in one pass over a root
 * view, and unbind() reverses both. The activity fields and the private view fields here are
 * shared state: they are filled in the constructor and nulled in unbind(). So unbind() must run at
 * most once after construction, and the activity must not touch its bound fields after that.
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
 * One instance belongs to one activity instance; the Unbinder interface lets the caller release
 * bindings without knowing the concrete type.
 */
public class InvestmentFBApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as proof that bindings were
   * already cleared.
   */
  private InvestmentFBApplyActivity target;

  /**
   * Each view* field keeps a clickable view so unbind() can detach its listener, including
   * tv_back, btn_cancel and rl_employrela, which have no field on the activity.
   */
  private View viewBtnNext;

  private View viewTvPickView;

  private View viewIvPersonCard;

  private View viewTvWorkPickView;

  private View viewIvPersonAndCard;

  private View viewRlDeptid;

  private View viewRlSubdeptid;

  private View viewRlPostid;

  private View viewRlSalary;

  private View viewIvRequestLocation;

  private View viewContainerAddrs;

  private View viewTvBack;

  private View viewBtnCancel;

  private View viewRlEmployrela;

  /**
   * Uses the window's decor view as the search root, so every id in the whole window is reachable;
   * the activity's content must already be set, or the required lookups below will fail.
   */
  @UiThread
  public InvestmentFBApplyActivity_ViewBinding(InvestmentFBApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestmentFBApplyActivity_ViewBinding(final InvestmentFBApplyActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field cast and a click listener.
    View view;
    // A missing id or a view of another type makes the lookup throw instead of leaving a null
    // field; the quoted string only names the field in that error message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.et_work_address = Utils.findRequiredViewAsType(source, R.id.et_work_address, "field 'et_work_address'", EditText.class);
    // Found untyped first, then cast, because the same view is also stored for listener removal
    // and given a click handler.
    view = Utils.findRequiredView(source, R.id.tv_work_pick_view, "field 'tv_work_pick_view' and method 'onViewClicked'");
    target.tv_work_pick_view = Utils.castView(view, R.id.tv_work_pick_view, "field 'tv_work_pick_view'", TextView.class);
    viewTvWorkPickView = view;
    // Butter Knife's debouncing listener drops a click that arrives before an earlier one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view itself, so onViewClicked must tell the views
        // apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_card_id = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'et_card_id'", EditText.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    // The field name tvPickView differs from the layout id tv_pick_view; the binding goes by the
    // id, so renaming either side means updating this lookup.
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    viewTvPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_deptid = Utils.findRequiredViewAsType(source, R.id.tv_deptid, "field 'tv_deptid'", TextView.class);
    target.tv_subdeptid = Utils.findRequiredViewAsType(source, R.id.tv_subdeptid, "field 'tv_subdeptid'", TextView.class);
    target.tv_postid = Utils.findRequiredViewAsType(source, R.id.tv_postid, "field 'tv_postid'", TextView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_branchname = Utils.findRequiredViewAsType(source, R.id.tv_branchname, "field 'tv_branchname'", TextView.class);
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_person_card, "field 'iv_person_card' and method 'onViewClicked'");
    target.iv_person_card = Utils.castView(view, R.id.iv_person_card, "field 'iv_person_card'", ImageView.class);
    viewIvPersonCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_and_card, "field 'iv_person_and_card' and method 'onViewClicked'");
    target.iv_person_and_card = Utils.castView(view, R.id.iv_person_and_card, "field 'iv_person_and_card'", ImageView.class);
    viewIvPersonAndCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    // btn_next is bound to a field and also handled in onViewClicked, so the activity can change
    // its state and react to its clicks.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ck is bound for reading only; no listener is attached here, so any check-change handling
    // must live in the activity.
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_deptid, "field 'rl_deptid' and method 'onViewClicked'");
    target.rl_deptid = Utils.castView(view, R.id.rl_deptid, "field 'rl_deptid'", RelativeLayout.class);
    viewRlDeptid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_subdeptid, "field 'rl_subdeptid' and method 'onViewClicked'");
    target.rl_subdeptid = Utils.castView(view, R.id.rl_subdeptid, "field 'rl_subdeptid'", RelativeLayout.class);
    viewRlSubdeptid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_postid, "field 'rl_postid' and method 'onViewClicked'");
    target.rl_postid = Utils.castView(view, R.id.rl_postid, "field 'rl_postid'", RelativeLayout.class);
    viewRlPostid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_salary, "field 'rl_salary' and method 'onViewClicked'");
    target.rl_salary = Utils.castView(view, R.id.rl_salary, "field 'rl_salary'", RelativeLayout.class);
    viewRlSalary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These rate and count views are plain bindings with no click handling.
    target.tv_profitrate = Utils.findRequiredViewAsType(source, R.id.tv_profitrate, "field 'tv_profitrate'", TextView.class);
    target.tv_agentrate = Utils.findRequiredViewAsType(source, R.id.tv_agentrate, "field 'tv_agentrate'", TextView.class);
    target.tv_tsrate = Utils.findRequiredViewAsType(source, R.id.tv_tsrate, "field 'tv_tsrate'", TextView.class);
    target.tv_gwrate = Utils.findRequiredViewAsType(source, R.id.tv_gwrate, "field 'tv_gwrate'", TextView.class);
    target.tv_accesscnt = Utils.findRequiredViewAsType(source, R.id.tv_accesscnt, "field 'tv_accesscnt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_request_location, "field 'iv_request_location' and method 'onViewClicked'");
    target.iv_request_location = Utils.castView(view, R.id.iv_request_location, "field 'iv_request_location'", ImageView.class);
    viewIvRequestLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The recycler view is only bound here; its adapter and layout manager are left to the
    // activity.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.container_addrs, "field 'container_addrs' and method 'onViewClicked'");
    target.container_addrs = Utils.castView(view, R.id.container_addrs, "field 'container_addrs'", FrameLayout.class);
    viewContainerAddrs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets no activity field, only the click route, so viewTvBack is the sole reference
    // that unbind() can use to detach it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like tv_back and btn_cancel, rl_employrela only forwards clicks; the activity cannot reach
    // this view through a field.
    view = Utils.findRequiredView(source, R.id.rl_employrela, "method 'onViewClicked'");
    viewRlEmployrela = view;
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
    InvestmentFBApplyActivity target = this.target;
    // A second call fails here rather than hitting a NullPointerException on the already-nulled
    // view fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that this instance is marked unbound even if a later step
    // throws.
    this.target = null;

    // Nulling each bound field drops the activity's references to the view tree; after this, any
    // activity code that reads these fields gets null.
    target.container = null;
    target.tv_location = null;
    target.et_work_address = null;
    target.tv_work_pick_view = null;
    target.radio_group = null;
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
    target.tv_user_name = null;
    target.tv_branchname = null;
    target.containerBtns = null;
    target.iv_person_card = null;
    target.iv_person_and_card = null;
    target.tv_time = null;
    target.tv_1 = null;
    target.btnNext = null;
    target.ck = null;
    target.rl_deptid = null;
    target.rl_subdeptid = null;
    target.rl_postid = null;
    target.rl_salary = null;
    target.tv_profitrate = null;
    target.tv_agentrate = null;
    target.tv_tsrate = null;
    target.tv_gwrate = null;
    target.tv_accesscnt = null;
    target.iv_request_location = null;
    target.recycleView = null;
    target.container_addrs = null;

    // Each listener is an anonymous class holding the captured target, so removing it keeps the
    // views from pointing back to the activity; the view reference is then dropped as well.
    viewTvWorkPickView.setOnClickListener(null);
    viewTvWorkPickView = null;
    viewTvPickView.setOnClickListener(null);
    viewTvPickView = null;
    viewIvPersonCard.setOnClickListener(null);
    viewIvPersonCard = null;
    viewIvPersonAndCard.setOnClickListener(null);
    viewIvPersonAndCard = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewRlDeptid.setOnClickListener(null);
    viewRlDeptid = null;
    viewRlSubdeptid.setOnClickListener(null);
    viewRlSubdeptid = null;
    viewRlPostid.setOnClickListener(null);
    viewRlPostid = null;
    viewRlSalary.setOnClickListener(null);
    viewRlSalary = null;
    viewIvRequestLocation.setOnClickListener(null);
    viewIvRequestLocation = null;
    viewContainerAddrs.setOnClickListener(null);
    viewContainerAddrs = null;
    // These three views were never stored on the activity, so only their listener and the local
    // reference need clearing.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewRlEmployrela.setOnClickListener(null);
    viewRlEmployrela = null;
  }
}
