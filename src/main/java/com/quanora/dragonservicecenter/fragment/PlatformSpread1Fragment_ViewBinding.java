/*
 * Looks up the eight statistic TextViews and the SwipeRefreshLayout of PlatformSpread1Fragment by
 * id and assigns them to its fields; unbind sets each one back to null. findRequiredViewAsType
 * throws with the field name in its message when an id is missing or the view has the wrong type,
 * so the layout and the fields must stay in step. No click handlers are wired here.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class PlatformSpread1Fragment_ViewBinding implements Unbinder {
  private PlatformSpread1Fragment target;

  @UiThread
  public PlatformSpread1Fragment_ViewBinding(PlatformSpread1Fragment target, View source) {
    // The target is kept only so that unbind can clear its fields.
    this.target = target;

    target.tvAgentSum = Utils.findRequiredViewAsType(source, R.id.tv_agentSum, "field 'tvAgentSum'", TextView.class);
    target.tvAgentFSum = Utils.findRequiredViewAsType(source, R.id.tv_agentFSum, "field 'tvAgentFSum'", TextView.class);
    target.tvAgentPSum = Utils.findRequiredViewAsType(source, R.id.tv_agentPSum, "field 'tvAgentPSum'", TextView.class);
    target.tvUserSum = Utils.findRequiredViewAsType(source, R.id.tv_userSum, "field 'tvUserSum'", TextView.class);
    target.tvSupSum = Utils.findRequiredViewAsType(source, R.id.tv_supSum, "field 'tvSupSum'", TextView.class);
    target.tvSubPlatSum = Utils.findRequiredViewAsType(source, R.id.tv_subPlatSum, "field 'tvSubPlatSum'", TextView.class);
    target.tvNetstarSum = Utils.findRequiredViewAsType(source, R.id.tv_netstarSum, "field 'tvNetstarSum'", TextView.class);
    target.tvSalesSum = Utils.findRequiredViewAsType(source, R.id.tv_salesSum, "field 'tvSalesSum'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformSpread1Fragment target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgentSum = null;
    target.tvAgentFSum = null;
    target.tvAgentPSum = null;
    target.tvUserSum = null;
    target.tvSupSum = null;
    target.tvSubPlatSum = null;
    target.tvNetstarSum = null;
    target.tvSalesSum = null;
    // The refresh listener is registered by the fragment in onCreateView, so it is not cleared
    // here.
    target.mRefresh = null;
  }
}
