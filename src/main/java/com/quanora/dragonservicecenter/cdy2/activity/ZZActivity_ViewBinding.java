/*
 * Binds ZZActivity's image view field and routes the back button's clicks to onViewClicked. unbind
 * clears both the field and the listener, and it may run only once per binding.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class ZZActivity_ViewBinding implements Unbinder {
  private ZZActivity target;

  private View ivBackView;

  @UiThread
  public ZZActivity_ViewBinding(ZZActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZActivity_ViewBinding(final ZZActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field name if the layout has no ImageView under zzImg, so a broken layout
    // fails at bind time.
    target.zzImg = Utils.findRequiredViewAsType(source, R.id.zzImg, "field 'zzImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener lets only the first of several rapid taps reach onViewClicked.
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
    ZZActivity target = this.target;
    // target is cleared first, so a repeat call fails here instead of touching references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zzImg = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
