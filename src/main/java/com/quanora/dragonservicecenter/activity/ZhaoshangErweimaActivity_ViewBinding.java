/*
 * Binds ZhaoshangErweimaActivity's user label, image view, share label and back label to views in
 * its layout, and routes clicks on share and back to onViewClicked through debouncing listeners.
 * unbind clears the fields and detaches both listeners, and it throws if called a second time.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class ZhaoshangErweimaActivity_ViewBinding implements Unbinder {
  private ZhaoshangErweimaActivity target;

  /**
   * Held so that unbind can detach the listeners after the activity's fields are nulled.
   */
  private View tvShareClickView;
  private View tvBackClickView;

  @UiThread
  public ZhaoshangErweimaActivity_ViewBinding(ZhaoshangErweimaActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhaoshangErweimaActivity_ViewBinding(final ZhaoshangErweimaActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field for the error raised if the id is missing from the
    // layout.
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickView = view;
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
    ZhaoshangErweimaActivity target = this.target;
    // Because target is nulled right after this check, any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUser = null;
    target.ivQr = null;
    target.tvShare = null;
    target.tvBack = null;

    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
  }
}
