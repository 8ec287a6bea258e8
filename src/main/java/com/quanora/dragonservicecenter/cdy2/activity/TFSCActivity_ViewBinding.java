/*
 * Connects TFSCActivity's views by id. The constructor stores tv_fee and iv_business_license in
 * the activity's fields and gives the image, back and publish views debouncing click listeners.
 * Each listener calls onViewClicked, which switches on the view id. unbind reverses all of this
 * and can run only once.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class TFSCActivity_ViewBinding implements Unbinder {
  private TFSCActivity target;

  private View businessLicenseView;

  private View backView;

  private View publishButtonView;

  @UiThread
  public TFSCActivity_ViewBinding(TFSCActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TFSCActivity_ViewBinding(final TFSCActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view with the id is absent from the layout, so every bound
    // id must exist in activity_tfsc.
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'iv_business_license' and method 'onViewClicked'");
    target.iv_business_license = Utils.castView(view, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
    // The view is kept so unbind can remove its listener later.
    businessLicenseView = view;
    // The debouncing listener drops a second click that arrives right after the first, so
    // onViewClicked does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fbBtn, "method 'onViewClicked'");
    publishButtonView = view;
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
    TFSCActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fee = null;
    target.iv_business_license = null;

    // Removing the listeners drops their references to the activity.
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    backView.setOnClickListener(null);
    backView = null;
    publishButtonView.setOnClickListener(null);
    publishButtonView = null;
  }
}
