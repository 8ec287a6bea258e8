/*
 * Connects an InvestmentZBZApplyActivity to its layout: the constructor looks up each required
 * view under a root view and stores it in the activity's fields. Views that react to taps also get
 * a debouncing listener that forwards every click to the activity's single onViewClicked(View)
 * method. Those clickable views are kept in this object's own fields so that unbind can detach
 * their listeners later. unbind clears the activity's view fields, removes each listener and drops
 * the target; it may run only once, and afterwards the activity's bound fields are null.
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

public class InvestmentZBZApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker, so a second unbind throws instead of touching the activity again.
   */
  private InvestmentZBZApplyActivity target;

  /**
   * This and the following View fields keep each view that has a click listener. The activity may
   * not hold a field for it, but unbind still needs a reference to remove the listener.
   */
  private View view7f090d7d;

  private View view7f090c18;

  private View view7f0904e7;

  private View view7f0904e6;

  private View view7f090159;

  private View view7f090815;

  private View view7f09084d;

  private View view7f09083f;

  private View view7f090844;

  private View view7f090513;

  private View view7f0901fc;

  private View view7f090a43;

  private View view7f09013d;

  private View view7f090816;

  @UiThread
  public InvestmentZBZApplyActivity_ViewBinding(InvestmentZBZApplyActivity target) {
    // Uses the window's decor view as the lookup root, so this constructor must run after the
    // activity has called setContentView; otherwise the required lookups find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestmentZBZApplyActivity_ViewBinding(final InvestmentZBZApplyActivity target,
      View source) {
    // Stored first so that unbind can later reach the same activity, even though the listeners
    // capture the final parameter directly.
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; the quoted description appears only in the
    // exception raised when the id is missing or the view has a different type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.tv_ministername = Utils.findRequiredViewAsType(source, R.id.tv_ministername, "field 'tv_ministername'", TextView.class);
    target.tv_branchname = Utils.findRequiredViewAsType(source, R.id.tv_branchname, "field 'tv_branchname'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.et_work_address = Utils.findRequiredViewAsType(source, R.id.et_work_address, "field 'et_work_address'", EditText.class);
    // For views that are both a field and a click source, lookup and cast are split, so the same
    // View object can be cast into the activity field and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_work_pick_view, "field 'tv_work_pick_view' and method 'onViewClicked'");
    target.tv_work_pick_view = Utils.castView(view, R.id.tv_work_pick_view, "field 'tv_work_pick_view'", TextView.class);
    view7f090d7d = view;
    // The DebouncingOnClickListener filters repeated taps arriving in quick succession before
    // doClick runs, so a double tap on a button does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener calls the same method, so the activity has to tell sources apart with
        // clicked.getId(); a new clickable view needs a matching case there.
        target.onViewClicked(clicked);
      }
    });
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_card_id = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'et_card_id'", EditText.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    // The description names the field tvPickView while the id is tv_pick_view; the two strings
    // only feed error messages and need not match.
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    view7f090c18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_deptid = Utils.findRequiredViewAsType(source, R.id.tv_deptid, "field 'tv_deptid'", TextView.class);
    target.tv_postid = Utils.findRequiredViewAsType(source, R.id.tv_postid, "field 'tv_postid'", TextView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    target.tv_profitrate = Utils.findRequiredViewAsType(source, R.id.tv_profitrate, "field 'tv_profitrate'", TextView.class);
    target.tv_agentrate = Utils.findRequiredViewAsType(source, R.id.tv_agentrate, "field 'tv_agentrate'", TextView.class);
    target.tv_tsrate = Utils.findRequiredViewAsType(source, R.id.tv_tsrate, "field 'tv_tsrate'", TextView.class);
    target.tv_gwrate = Utils.findRequiredViewAsType(source, R.id.tv_gwrate, "field 'tv_gwrate'", TextView.class);
    target.tv_firlevrate = Utils.findRequiredViewAsType(source, R.id.tv_firlevrate, "field 'tv_firlevrate'", TextView.class);
    target.tv_accesscnt = Utils.findRequiredViewAsType(source, R.id.tv_accesscnt, "field 'tv_accesscnt'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_person_card, "field 'iv_person_card' and method 'onViewClicked'");
    target.iv_person_card = Utils.castView(view, R.id.iv_person_card, "field 'iv_person_card'", ImageView.class);
    view7f0904e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_and_card, "field 'iv_person_and_card' and method 'onViewClicked'");
    target.iv_person_and_card = Utils.castView(view, R.id.iv_person_and_card, "field 'iv_person_and_card'", ImageView.class);
    view7f0904e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_deptid, "field 'rl_deptid' and method 'onViewClicked'");
    target.rl_deptid = Utils.castView(view, R.id.rl_deptid, "field 'rl_deptid'", RelativeLayout.class);
    view7f090815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_subdeptid, "field 'rl_subdeptid' and method 'onViewClicked'");
    target.rl_subdeptid = Utils.castView(view, R.id.rl_subdeptid, "field 'rl_subdeptid'", RelativeLayout.class);
    view7f09084d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_postid, "field 'rl_postid' and method 'onViewClicked'");
    target.rl_postid = Utils.castView(view, R.id.rl_postid, "field 'rl_postid'", RelativeLayout.class);
    view7f09083f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_salary, "field 'rl_salary' and method 'onViewClicked'");
    target.rl_salary = Utils.castView(view, R.id.rl_salary, "field 'rl_salary'", RelativeLayout.class);
    view7f090844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_request_location, "field 'iv_request_location' and method 'onViewClicked'");
    target.iv_request_location = Utils.castView(view, R.id.iv_request_location, "field 'iv_request_location'", ImageView.class);
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A RecyclerView is only looked up here; adapter and layout manager are left to the activity.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.container_addrs, "field 'container_addrs' and method 'onViewClicked'");
    target.container_addrs = Utils.castView(view, R.id.container_addrs, "field 'container_addrs'", FrameLayout.class);
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_back, btn_cancel and rl_employrela are bound for clicks only, with no activity field, so
    // this object holds the only reference kept to them.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f090a43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view7f09013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_employrela, "method 'onViewClicked'");
    view7f090816 = view;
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
    InvestmentZBZApplyActivity target = this.target;
    // Calling unbind twice, or after the target was cleared, throws IllegalStateException rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block any activity code that still reads these fields gets null, so bound views
    // must not be used after unbind.
    target.container = null;
    target.tv_ministername = null;
    target.tv_branchname = null;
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
    target.tv_postid = null;
    target.tv_salary = null;
    target.tv_profitrate = null;
    target.tv_agentrate = null;
    target.tv_tsrate = null;
    target.tv_gwrate = null;
    target.tv_firlevrate = null;
    target.tv_accesscnt = null;
    target.tv_user_name = null;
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
    target.iv_request_location = null;
    target.recycleView = null;
    target.container_addrs = null;

    // Each anonymous listener captures the activity, so removing it breaks the link from the view
    // back to the activity before the reference here is dropped.
    view7f090d7d.setOnClickListener(null);
    view7f090d7d = null;
    view7f090c18.setOnClickListener(null);
    view7f090c18 = null;
    view7f0904e7.setOnClickListener(null);
    view7f0904e7 = null;
    view7f0904e6.setOnClickListener(null);
    view7f0904e6 = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f090815.setOnClickListener(null);
    view7f090815 = null;
    view7f09084d.setOnClickListener(null);
    view7f09084d = null;
    view7f09083f.setOnClickListener(null);
    view7f09083f = null;
    view7f090844.setOnClickListener(null);
    view7f090844 = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
    view7f09013d.setOnClickListener(null);
    view7f09013d = null;
    view7f090816.setOnClickListener(null);
    view7f090816 = null;
  }
}
