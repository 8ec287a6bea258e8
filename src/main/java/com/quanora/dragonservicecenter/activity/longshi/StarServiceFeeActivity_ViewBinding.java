/*
 * Connects StarServiceFeeActivity's annotated fields to views in its layout and routes taps on the
 * back, cancel and next views to onViewClicked. The constructor looks up each id under the source
 * view, assigns the activity's fields, and keeps the three clickable views so unbind can detach
 * their listeners. unbind may run only once: it nulls every field it set and clears those
 * listeners.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.view.View;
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

public class StarServiceFeeActivity_ViewBinding implements Unbinder {
  private StarServiceFeeActivity target;

  /**
   * The back view, kept so unbind can remove its click listener; view892 and viewa81 do the same
   * for cancel and next.
   */
  private View viewca7;

  private View view892;

  private View viewa81;

  @UiThread
  public StarServiceFeeActivity_ViewBinding(StarServiceFeeActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarServiceFeeActivity_ViewBinding(final StarServiceFeeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message. A
    // layout missing any bound id therefore fails when this binding is created.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewca7 = view;
    // Each click goes through DebouncingOnClickListener into onViewClicked, which tells the
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.containerStep = Utils.findRequiredViewAsType(source, R.id.container_step, "field 'containerStep'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    target.containerMoney = Utils.findRequiredViewAsType(source, R.id.container_money, "field 'containerMoney'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewa81 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarServiceFeeActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.containerStep = null;
    target.tvMsg = null;
    target.ivTag = null;
    target.tvRealMoney = null;
    target.containerMoney = null;
    target.tvCancel = null;
    target.tvNext = null;
    target.tvMoney = null;
    target.tvDay = null;

    // Clearing the listeners means the views no longer call back into the activity.
    viewca7.setOnClickListener(null);
    viewca7 = null;
    view892.setOnClickListener(null);
    view892 = null;
    viewa81.setOnClickListener(null);
    viewa81 = null;
  }
}
