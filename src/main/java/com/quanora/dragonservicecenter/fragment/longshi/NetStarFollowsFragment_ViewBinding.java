/*
 * Connects NetStarFollowsFragment's three bound fields to its layout. The constructor finds
 * et_search, rv_follows and m_refresh in the inflated view and assigns them to the fragment, and
 * unbind resets each to null so the fragment stops holding the old views.
 */
package com.quanora.dragonservicecenter.fragment.longshi;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class NetStarFollowsFragment_ViewBinding implements Unbinder {
    private NetStarFollowsFragment target;

    @UiThread
    public NetStarFollowsFragment_ViewBinding(NetStarFollowsFragment target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvFollows = Utils.findRequiredViewAsType(source, R.id.rv_follows, "field 'rvFollows'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NetStarFollowsFragment target = this.target;
        // The first unbind clears target, so any later call fails here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rvFollows = null;
        target.mRefresh = null;
    }
}
