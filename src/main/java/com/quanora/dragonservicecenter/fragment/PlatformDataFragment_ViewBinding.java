/*
 * Binds the tab strip and the custom pager of a PlatformDataFragment from its inflated layout, and
 * clears both fields on unbind(). Each lookup throws if its id is missing or has the wrong type. A
 * second unbind() throws IllegalStateException.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.MyViewPager;

public class PlatformDataFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind(), which makes any later call fail.
   */
  private PlatformDataFragment target;

  @UiThread
  public PlatformDataFragment_ViewBinding(PlatformDataFragment target, View source) {
    this.target = target;

    // Both lookups search the same root view passed in by the fragment.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vgMy = Utils.findRequiredViewAsType(source, R.id.vg_my, "field 'vgMy'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformDataFragment target = this.target;
    // Stops a double unbind() from being silent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vgMy = null;
  }
}
