/*
 * Connects PlatformManagement1Fragment's fields to the views of its inflated layout and later
 * disconnects them. The constructor looks up each view by id in the given root, checks its class
 * and stores it in the matching field of the fragment, keeping the fragment as target. unbind
 * reverses this by setting the same fields to null. ButterKnife.bind in the fragment's
 * onCreateView creates this object and returns it as the Unbinder that onDestroyView calls.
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

public class PlatformManagement1Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are bound; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private PlatformManagement1Fragment target;

  /**
   * Runs on the main thread because it reads views from the hierarchy; source is the root view
   * returned by inflate.
   */
  @UiThread
  public PlatformManagement1Fragment_ViewBinding(PlatformManagement1Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not in source or the view
    // found is of another class. Its message uses the description string to name the field, so a
    // layout missing any of these ids stops binding at once.
    target.tv_totalUserCount = Utils.findRequiredViewAsType(source, R.id.tv_totalUserCount, "field 'tv_totalUserCount'", TextView.class);
    target.tv_activeUserCount = Utils.findRequiredViewAsType(source, R.id.tv_activeUserCount, "field 'tv_activeUserCount'", TextView.class);
    target.tv_zombiesUserCount = Utils.findRequiredViewAsType(source, R.id.tv_zombiesUserCount, "field 'tv_zombiesUserCount'", TextView.class);
    target.tv_retailerCount = Utils.findRequiredViewAsType(source, R.id.tv_retailerCount, "field 'tv_retailerCount'", TextView.class);
    target.tv_netstarCount = Utils.findRequiredViewAsType(source, R.id.tv_netstarCount, "field 'tv_netstarCount'", TextView.class);
    target.tv_serviceSum = Utils.findRequiredViewAsType(source, R.id.tv_serviceSum, "field 'tv_serviceSum'", TextView.class);
    target.tv_rewardSum = Utils.findRequiredViewAsType(source, R.id.tv_rewardSum, "field 'tv_rewardSum'", TextView.class);
    target.tv_managementSum = Utils.findRequiredViewAsType(source, R.id.tv_managementSum, "field 'tv_managementSum'", TextView.class);
    target.tv_merchantsPromoteUserCount = Utils.findRequiredViewAsType(source, R.id.tv_merchantsPromoteUserCount, "field 'tv_merchantsPromoteUserCount'", TextView.class);
    target.tv_merchantsPromoteUserSum = Utils.findRequiredViewAsType(source, R.id.tv_merchantsPromoteUserSum, "field 'tv_merchantsPromoteUserSum'", TextView.class);
    target.tv_agentCount = Utils.findRequiredViewAsType(source, R.id.tv_agentCount, "field 'tv_agentCount'", TextView.class);
    target.tv_agentPromoteUserCount = Utils.findRequiredViewAsType(source, R.id.tv_agentPromoteUserCount, "field 'tv_agentPromoteUserCount'", TextView.class);
    target.tv_agentPromoteUserSum = Utils.findRequiredViewAsType(source, R.id.tv_agentPromoteUserSum, "field 'tv_agentPromoteUserSum'", TextView.class);
    target.tv_pushCount = Utils.findRequiredViewAsType(source, R.id.tv_pushCount, "field 'tv_pushCount'", TextView.class);
    target.tv_pushPromoteUserCount = Utils.findRequiredViewAsType(source, R.id.tv_pushPromoteUserCount, "field 'tv_pushPromoteUserCount'", TextView.class);
    target.tv_pushPromoteUserSum = Utils.findRequiredViewAsType(source, R.id.tv_pushPromoteUserSum, "field 'tv_pushPromoteUserSum'", TextView.class);
    target.tv_counselorCount = Utils.findRequiredViewAsType(source, R.id.tv_counselorCount, "field 'tv_counselorCount'", TextView.class);
    target.tv_counselorPromoteUserCount = Utils.findRequiredViewAsType(source, R.id.tv_counselorPromoteUserCount, "field 'tv_counselorPromoteUserCount'", TextView.class);
    target.tv_counselorPromoteUserSum = Utils.findRequiredViewAsType(source, R.id.tv_counselorPromoteUserSum, "field 'tv_counselorPromoteUserSum'", TextView.class);
    // The swipe layout is bound last, but the fragment only uses it after bind returns, so the
    // order of these lookups has no effect.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version, since it is the one that sets the
   * fields to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlatformManagement1Fragment target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as spent before any field is touched.
    this.target = null;

    // Sets to null each of the twenty fields assigned in the constructor, so the fragment lets go
    // of its views when its view is destroyed.
    target.tv_totalUserCount = null;
    target.tv_activeUserCount = null;
    target.tv_zombiesUserCount = null;
    target.tv_retailerCount = null;
    target.tv_netstarCount = null;
    target.tv_serviceSum = null;
    target.tv_rewardSum = null;
    target.tv_managementSum = null;
    target.tv_merchantsPromoteUserCount = null;
    target.tv_merchantsPromoteUserSum = null;
    target.tv_agentCount = null;
    target.tv_agentPromoteUserCount = null;
    target.tv_agentPromoteUserSum = null;
    target.tv_pushCount = null;
    target.tv_pushPromoteUserCount = null;
    target.tv_pushPromoteUserSum = null;
    target.tv_counselorCount = null;
    target.tv_counselorPromoteUserCount = null;
    target.tv_counselorPromoteUserSum = null;
    target.mRefresh = null;
  }
}
