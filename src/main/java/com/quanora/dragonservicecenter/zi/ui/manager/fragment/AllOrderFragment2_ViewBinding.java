package com.quanora.dragonservicecenter.zi.ui.manager.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * Binds the list and refresh views by id. Binding fails at once if either view is missing from the
 * layout.
 */
public class AllOrderFragment2_ViewBinding implements Unbinder {
  private AllOrderFragment2 target;

  @UiThread
  public AllOrderFragment2_ViewBinding(AllOrderFragment2 target, View source) {
    this.target = target;

    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RecyclerView.class);
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderFragment2 target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_list = null;
    target.srl_layout = null;
  }
}
