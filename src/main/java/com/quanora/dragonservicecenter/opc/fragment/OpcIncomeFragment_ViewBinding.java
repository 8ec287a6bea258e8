/*
 * Connects OpcIncomeFragment's view fields to the views in its inflated layout and disconnects
 * them again. The constructor looks up each id under source and assigns it to the matching field.
 * unbind() nulls every field and forgets the target, and the fragment calls it from onDestroyView.
 * Once unbound, those fields read null until the next bind.
 */
package com.quanora.dragonservicecenter.opc.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class OpcIncomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private OpcIncomeFragment target;

  @UiThread
  public OpcIncomeFragment_ViewBinding(OpcIncomeFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a layout without one of these ids, or with a different
    // view class under it, fails here at bind time.
    target.tv_usercnt = Utils.findRequiredViewAsType(source, R.id.tv_usercnt, "field 'tv_usercnt'", TextView.class);
    target.tv_jdzbcnt = Utils.findRequiredViewAsType(source, R.id.tv_jdzbcnt, "field 'tv_jdzbcnt'", TextView.class);
    target.tv_opccnt = Utils.findRequiredViewAsType(source, R.id.tv_opccnt, "field 'tv_opccnt'", TextView.class);
    target.tv_sszbcnt = Utils.findRequiredViewAsType(source, R.id.tv_sszbcnt, "field 'tv_sszbcnt'", TextView.class);
    target.tv_opccomm = Utils.findRequiredViewAsType(source, R.id.tv_opccomm, "field 'tv_opccomm'", TextView.class);
    target.tv_sszbcomm = Utils.findRequiredViewAsType(source, R.id.tv_sszbcomm, "field 'tv_sszbcomm'", TextView.class);
    target.tv_totalcomm = Utils.findRequiredViewAsType(source, R.id.tv_totalcomm, "field 'tv_totalcomm'", TextView.class);
    target.tv_opcsalesamt = Utils.findRequiredViewAsType(source, R.id.tv_opcsalesamt, "field 'tv_opcsalesamt'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpcIncomeFragment target = this.target;
    // A second unbind on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so the binding no longer holds
    // the fragment.
    this.target = null;

    target.tv_usercnt = null;
    target.tv_jdzbcnt = null;
    target.tv_opccnt = null;
    target.tv_sszbcnt = null;
    target.tv_opccomm = null;
    target.tv_sszbcomm = null;
    target.tv_totalcomm = null;
    target.tv_opcsalesamt = null;
    target.mRefresh = null;
  }
}
