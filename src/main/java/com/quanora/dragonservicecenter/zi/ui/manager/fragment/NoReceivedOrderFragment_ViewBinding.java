/*
 * Connects NoReceivedOrderFragment's rl_list and srl_layout fields to views found by id in the
 * inflated layout, and clears them again on unbind.
 */
package com.quanora.dragonservicecenter.zi.ui.manager.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class NoReceivedOrderFragment_ViewBinding implements Unbinder {
  private NoReceivedOrderFragment target;

  @UiThread
  public NoReceivedOrderFragment_ViewBinding(NoReceivedOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not in source or the view has another type; the
    // quoted text names the field in that error.
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RecyclerView.class);
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoReceivedOrderFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.rl_list = null;
    target.srl_layout = null;
  }
}
