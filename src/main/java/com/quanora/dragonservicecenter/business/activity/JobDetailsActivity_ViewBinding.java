/*
 * Binds JobDetailsActivity's text and image views and sends clicks on four views to its
 * onViewClicked method. The constructor looks up each id under a source view and stores it in the
 * activity's field. Clickable views are also kept here, so unbind can clear both the fields and
 * their listeners, once only.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class JobDetailsActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being filled in. It is null after unbind, which makes a repeated unbind
   * throw.
   */
  private JobDetailsActivity target;

  /**
   * This field and the three below it hold the clickable views only for detaching their listeners.
   * backView and nextView have no activity field.
   */
  private View ivYingyezhaoView;

  private View ivOrgsiteView;

  private View backView;

  private View nextView;

  @UiThread
  public JobDetailsActivity_ViewBinding(JobDetailsActivity target) {
    // The decor view is used as the root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDetailsActivity_ViewBinding(final JobDetailsActivity target, View source) {
    this.target = target;

    target.tv_job_name = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tv_job_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_worklife = Utils.findRequiredViewAsType(source, R.id.tv_worklife, "field 'tv_worklife'", TextView.class);
    target.tv_professional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'tv_professional'", TextView.class);
    target.tv_technical = Utils.findRequiredViewAsType(source, R.id.tv_technical, "field 'tv_technical'", TextView.class);
    target.tv_welfare = Utils.findRequiredViewAsType(source, R.id.tv_welfare, "field 'tv_welfare'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_workenv = Utils.findRequiredViewAsType(source, R.id.tv_workenv, "field 'tv_workenv'", TextView.class);
    target.tv_orgnature = Utils.findRequiredViewAsType(source, R.id.tv_orgnature, "field 'tv_orgnature'", TextView.class);
    target.tv_employcnt = Utils.findRequiredViewAsType(source, R.id.tv_employcnt, "field 'tv_employcnt'", TextView.class);
    View view;
    // The view with id iv_1 is stored in iv_yingyezhao and is also clickable, so it is found once
    // and used for both roles.
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv_yingyezhao' and method 'onViewClicked'");
    target.iv_yingyezhao = Utils.castView(view, R.id.iv_1, "field 'iv_yingyezhao'", ImageView.class);
    ivYingyezhaoView = view;
    // Debouncing filters rapid repeat taps. This keeps a double tap on next from starting the role
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv_orgsite' and method 'onViewClicked'");
    target.iv_orgsite = Utils.castView(view, R.id.iv_2, "field 'iv_orgsite'", ImageView.class);
    ivOrgsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and next are click-only. The activity tells them apart in onViewClicked by their ids.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    nextView = view;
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
    // The activity is copied to a local first, because this.target is cleared before the fields
    // are nulled.
    JobDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_job_name = null;
    target.tv_money = null;
    target.tv_company_name = null;
    target.tv_time = null;
    target.tv_address = null;
    target.tv_worklife = null;
    target.tv_professional = null;
    target.tv_technical = null;
    target.tv_welfare = null;
    target.tv_sex = null;
    target.tv_workenv = null;
    target.tv_orgnature = null;
    target.tv_employcnt = null;
    target.iv_yingyezhao = null;
    target.iv_orgsite = null;

    // The anonymous listeners capture the activity, so removing them ends the views' references to
    // it.
    ivYingyezhaoView.setOnClickListener(null);
    ivYingyezhaoView = null;
    ivOrgsiteView.setOnClickListener(null);
    ivOrgsiteView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
