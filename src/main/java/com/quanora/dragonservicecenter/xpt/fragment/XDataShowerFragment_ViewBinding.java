/*
 * Fills and clears XDataShowerFragment's three view fields: the constructor finds each by id
 * inside source and casts it to the field's type, and unbind sets them back to null.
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

public class XDataShowerFragment_ViewBinding implements Unbinder {
  private XDataShowerFragment target;

  @UiThread
  public XDataShowerFragment_ViewBinding(XDataShowerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rv_tribe = Utils.findRequiredViewAsType(source, R.id.rv_tribe, "field 'rv_tribe'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XDataShowerFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.et_search = null;
    target.rv_tribe = null;
  }
}
