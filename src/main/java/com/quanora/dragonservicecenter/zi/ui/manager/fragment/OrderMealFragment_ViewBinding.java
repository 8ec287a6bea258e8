/*
 * Looks up rl_list and srl_layout by id in OrderMealFragment's inflated view and writes them into
 * its fields; unbind sets them back to null.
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

public class OrderMealFragment_ViewBinding implements Unbinder {
  private OrderMealFragment target;

  @UiThread
  public OrderMealFragment_ViewBinding(OrderMealFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or has another view type; the quoted string names
    // the field in the message.
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RecyclerView.class);
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMealFragment target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding the views after unbinding.
    target.rl_list = null;
    target.srl_layout = null;
  }
}
