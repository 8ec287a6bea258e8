/*
 * Binds SetCoverActivity's cover image and container fields, and routes clicks on the back icon
 * and the change button to onViewClicked with the clicked view. unbind undoes this once, clearing
 * both fields and both listeners.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class SetCoverActivity_ViewBinding implements Unbinder {
  private SetCoverActivity target;

  /**
   * Held only so unbind can detach the listeners of iv_back and tv_btn.
   */
  private View view7f09046a;

  private View view7f090a53;

  @UiThread
  public SetCoverActivity_ViewBinding(SetCoverActivity target) {
    // The decor view as the root lets any view in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCoverActivity_ViewBinding(final SetCoverActivity target, View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // iv_back and tv_btn have no fields, so they are found as plain views only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09046a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    view7f090a53 = view;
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
    SetCoverActivity target = this.target;
    // A repeated unbind throws here because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.container = null;

    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
    view7f090a53.setOnClickListener(null);
    view7f090a53 = null;
  }
}
