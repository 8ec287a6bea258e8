/*
 * Wires the views of the job-posting screen into fields of SendJobActivity and routes their clicks
 * back to it, then undoes all of that in unbind. The constructor finds each view by id under the
 * given root and assigns typed references to the activity's fields. It also attaches one debounced
 * click listener to each clickable view, and every one of them calls the same
 * target.onViewClicked, so that method must tell the views apart by the View it receives. The
 * clickable views are also kept in this object's own fields so unbind can detach their listeners
 * after the activity's fields are cleared.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SendJobActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared and makes a
   * second unbind throw.
   */
  private SendJobActivity target;

  /**
   * Each of these View fields is held only so unbind can detach its click listener; several of
   * these views have no field on the target at all.
   */
  private View ivSexManView;

  private View ivSexWomanView;

  private View ivSexUnlimitedView;

  private View ivBackView;

  private View btnCancelView;

  private View btnNextView;

  private View containerPickMoneyView;

  private View containerPickEducationView;

  private View containerPickYearView;

  private View containerPickWorkYearView;

  private View btnAddTechnicalView;

  @UiThread
  public SendJobActivity_ViewBinding(SendJobActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendJobActivity_ViewBinding(final SendJobActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view is not of
    // the given class; the quoted text only names the field in that error.
    target.et_job_name = Utils.findRequiredViewAsType(source, R.id.et_job_name, "field 'et_job_name'", EditText.class);
    target.et_major = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'et_major'", EditText.class);
    target.et_work_info = Utils.findRequiredViewAsType(source, R.id.et_work_info, "field 'et_work_info'", EditText.class);
    target.et_technical = Utils.findRequiredViewAsType(source, R.id.et_technical, "field 'et_technical'", EditText.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_work_year = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'tv_work_year'", TextView.class);
    target.tv_words_count = Utils.findRequiredViewAsType(source, R.id.tv_words_count, "field 'tv_words_count'", TextView.class);
    target.tv_send_hint = Utils.findRequiredViewAsType(source, R.id.tv_send_hint, "field 'tv_send_hint'", TextView.class);
    // A view that is both stored and clickable is found once, cast to ImageView for the target
    // field, and kept in view so the listener can be attached to it.
    view = Utils.findRequiredView(source, R.id.iv_sex_man, "field 'ivSexMan' and method 'onViewClicked'");
    target.ivSexMan = Utils.castView(view, R.id.iv_sex_man, "field 'ivSexMan'", ImageView.class);
    ivSexManView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a single tap does
    // not fire onViewClicked twice.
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
    view = Utils.findRequiredView(source, R.id.iv_sex_unlimited, "field 'iv_sex_unlimited' and method 'onViewClicked'");
    target.iv_sex_unlimited = Utils.castView(view, R.id.iv_sex_unlimited, "field 'iv_sex_unlimited'", ImageView.class);
    ivSexUnlimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The flow layouts and the technical container are bound for access only, with no click
    // handling.
    target.flow_layout_welfare = Utils.findRequiredViewAsType(source, R.id.flow_layout_welfare, "field 'flow_layout_welfare'", TagFlowLayout.class);
    target.flow_layout_welfare_selected = Utils.findRequiredViewAsType(source, R.id.flow_layout_welfare_selected, "field 'flow_layout_welfare_selected'", TagFlowLayout.class);
    target.containerTechnical = Utils.findRequiredViewAsType(source, R.id.container_technical, "field 'containerTechnical'", LinearLayout.class);
    // From here on, views are bound only for clicks; the target gets no field for them, and the
    // only reference lives in this binding.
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
    view = Utils.findRequiredView(source, R.id.container_pick_money, "method 'onViewClicked'");
    containerPickMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_pick_education, "method 'onViewClicked'");
    containerPickEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_pick_year, "method 'onViewClicked'");
    containerPickYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_pick_work_year, "method 'onViewClicked'");
    containerPickWorkYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_technical, "method 'onViewClicked'");
    btnAddTechnicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once; it clears the target's view fields and detaches all eleven click
   * listeners, so the views no longer hold a reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SendJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the field is cleared before the rest of the work, a later call fails the check above
    // even if something below threw.
    this.target = null;

    target.et_job_name = null;
    target.et_major = null;
    target.et_work_info = null;
    target.et_technical = null;
    target.tv_money = null;
    target.tv_education = null;
    target.tv_year = null;
    target.tv_work_year = null;
    target.tv_words_count = null;
    target.tv_send_hint = null;
    target.ivSexMan = null;
    target.ivSexWoman = null;
    target.iv_sex_unlimited = null;
    target.flow_layout_welfare = null;
    target.flow_layout_welfare_selected = null;
    target.containerTechnical = null;

    // Listener removal uses the views held here, since the target's fields were just nulled and
    // some of these views never had a target field.
    ivSexManView.setOnClickListener(null);
    ivSexManView = null;
    ivSexWomanView.setOnClickListener(null);
    ivSexWomanView = null;
    ivSexUnlimitedView.setOnClickListener(null);
    ivSexUnlimitedView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    containerPickMoneyView.setOnClickListener(null);
    containerPickMoneyView = null;
    containerPickEducationView.setOnClickListener(null);
    containerPickEducationView = null;
    containerPickYearView.setOnClickListener(null);
    containerPickYearView = null;
    containerPickWorkYearView.setOnClickListener(null);
    containerPickWorkYearView = null;
    btnAddTechnicalView.setOnClickListener(null);
    btnAddTechnicalView = null;
  }
}
