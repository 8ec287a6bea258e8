/*
 * Binds the activity's navigation bar field to its view found under a root view, and clears that
 * field on unbind, which may run only once.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.next.easynavigation.view.EasyNavigationBar;

public class SCActivity_ViewBinding implements Unbinder {
  private SCActivity target;

  @UiThread
  public SCActivity_ViewBinding(SCActivity target) {
    // Uses the window's decor view as root, so the whole layout is searched and the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SCActivity_ViewBinding(SCActivity target, View source) {
    this.target = target;

    target.navigitionBar = Utils.findRequiredViewAsType(source, R.id.navigitionBar, "field 'navigitionBar'", EasyNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigitionBar = null;
  }
}
