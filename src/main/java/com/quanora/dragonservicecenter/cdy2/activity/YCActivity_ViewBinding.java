/*
 * Assigns YCActivity's navigation bar field and attaches debounced click listeners that forward
 * four views to onViewClicked. The clickable views are kept here so unbind can detach their
 * listeners. unbind clears the field and listeners and throws if called twice.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.next.easynavigation.view.EasyNavigationBar;

public class YCActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target marks this binder as already unbound.
   */
  private YCActivity target;

  /**
   * Kept only for unbind, since YCActivity has no field for any of the four clickable views.
   */
  private View cw120TxtView;

  private View tv477View;

  private View tvLmView;

  private View tcHyssView;

  @UiThread
  public YCActivity_ViewBinding(YCActivity target) {
    // Searches the whole window, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YCActivity_ViewBinding(final YCActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or is not an EasyNavigationBar.
    target.navigitionBar = Utils.findRequiredViewAsType(source, R.id.navigitionBar, "field 'navigitionBar'", EasyNavigationBar.class);
    view = Utils.findRequiredView(source, R.id.cw120Txt, "method 'onViewClicked'");
    cw120TxtView = view;
    // Debouncing across listeners lets a rapid double tap start only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_477, "method 'onViewClicked'");
    tv477View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lm, "method 'onViewClicked'");
    tvLmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_hyss, "method 'onViewClicked'");
    tcHyssView = view;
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
    YCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigitionBar = null;

    // Detaching the listeners releases their reference to the activity held by the views.
    cw120TxtView.setOnClickListener(null);
    cw120TxtView = null;
    tv477View.setOnClickListener(null);
    tv477View = null;
    tvLmView.setOnClickListener(null);
    tvLmView = null;
    tcHyssView.setOnClickListener(null);
    tcHyssView = null;
  }
}
