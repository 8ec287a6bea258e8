/*
 * Sets LicensesActivity's back icon and web view fields from views found under a root view, and
 * clears them on unbind(). The one-argument constructor uses the window's decor view, so the
 * content view must already be set.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * LicensesActivity's @BindView fields; unbind() clears them again.
 */
public class LicensesActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null until unbind(), which nulls it so that a repeated unbind()
   * throws.
   */
  private LicensesActivity target;

  @UiThread
  public LicensesActivity_ViewBinding(LicensesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LicensesActivity_ViewBinding(LicensesActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The field webView is looked up by the id wv_layout, so a rename on either side must keep
    // this pair in step.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_layout, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LicensesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.webView = null;
  }
}
