/*
 * Connects TribeFragment's refresh layout, search box and list to their views by id when bound,
 * and nulls those three fields on unbind. The constructor fails when a required view is missing or
 * has the wrong type.
 */
package com.quanora.dragonservicecenter.xpt.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class TribeFragment_ViewBinding implements Unbinder {
  private TribeFragment target;

  @UiThread
  public TribeFragment_ViewBinding(TribeFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rv_tribe = Utils.findRequiredViewAsType(source, R.id.rv_tribe, "field 'rv_tribe'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeFragment target = this.target;
    // Clearing `target` first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.et_search = null;
    target.rv_tribe = null;
  }
}
