/*
 * Wires ToTheRestaurantActivity to its layout: the constructor looks up the six view fields by id
 * and sets click listeners on the reservation and back views, both of which go to onViewClicked.
 * The two click views are kept in fields so that unbind can remove their listeners, clear the
 * activity's fields, and drop its reference to the activity.
 */
package com.quanora.dragonservicecenter.zi.ui.catering;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;

public class ToTheRestaurantActivity_ViewBinding implements Unbinder {
  private ToTheRestaurantActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f090c6b;

  private View view7f09046a;

  @UiThread
  public ToTheRestaurantActivity_ViewBinding(ToTheRestaurantActivity target) {
    // Looks up the views in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToTheRestaurantActivity_ViewBinding(final ToTheRestaurantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when a view with the id is missing or is of another type; the
    // quoted text names the field in that error.
    target.tl_people = Utils.findRequiredViewAsType(source, R.id.tl_people, "field 'tl_people'", TabLayout.class);
    target.tl_date = Utils.findRequiredViewAsType(source, R.id.tl_date, "field 'tl_date'", TabLayout.class);
    target.tl_time = Utils.findRequiredViewAsType(source, R.id.tl_time, "field 'tl_time'", TabLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reservation, "method 'onViewClicked'");
    view7f090c6b = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just handled, which
    // keeps a double tap from submitting the booking twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09046a = view;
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
    ToTheRestaurantActivity target = this.target;
    // target is set to null below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_people = null;
    target.tl_date = null;
    target.tl_time = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_remark = null;

    // Removing the listeners drops their references to the activity.
    view7f090c6b.setOnClickListener(null);
    view7f090c6b = null;
    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
  }
}
