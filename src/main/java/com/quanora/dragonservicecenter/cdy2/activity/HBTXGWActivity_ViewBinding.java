/*
 * Binds HBTXGWActivity's views and clicks. It finds redMoney2 and iv_close in the given root and
 * sets listeners on iv_close, lqhbRel2 and lhbImg that all forward to onViewClicked. Each clicked
 * view is kept in a field so that unbind can detach its listener. The one-argument constructor
 * uses the window's decor view as the root. unbind may run only once; a second call throws.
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

public class HBTXGWActivity_ViewBinding implements Unbinder {
  private HBTXGWActivity target;

  private View view7f090488;

  private View view7f090643;

  private View view7f0905a9;

  @UiThread
  public HBTXGWActivity_ViewBinding(HBTXGWActivity target) {
    // The decor view is the window's root, so every view in the content layout can be found below
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HBTXGWActivity_ViewBinding(final HBTXGWActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that uses the description text when the id is
    // absent or has another type.
    target.redMoney2 = Utils.findRequiredViewAsType(source, R.id.redMoney2, "field 'redMoney2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view7f090488 = view;
    // The debouncing listener ignores a second click that comes right after the first, so a double
    // tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lqhbRel2 and lhbImg have no field on the activity; the view is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.lqhbRel2, "method 'onViewClicked'");
    view7f090643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lhbImg, "method 'onViewClicked'");
    view7f0905a9 = view;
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
    HBTXGWActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redMoney2 = null;
    target.iv_close = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    view7f090488.setOnClickListener(null);
    view7f090488 = null;
    view7f090643.setOnClickListener(null);
    view7f090643 = null;
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
  }
}
