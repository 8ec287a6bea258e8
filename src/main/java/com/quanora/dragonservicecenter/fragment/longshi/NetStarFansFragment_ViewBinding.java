/*
 * Connects NetStarFansFragment's bound fields to its layout. The constructor finds rv_follows and
 * m_refresh in the inflated view and assigns them, and unbind sets both back to null.
 */
package com.quanora.dragonservicecenter.fragment.longshi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class NetStarFansFragment_ViewBinding implements Unbinder {
    private NetStarFansFragment target;

    @UiThread
    public NetStarFansFragment_ViewBinding(NetStarFansFragment target, View source) {
        this.target = target;

        target.rvFollows = Utils.findRequiredViewAsType(source, R.id.rv_follows, "field 'rvFollows'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NetStarFansFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws here instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFollows = null;
        target.mRefresh = null;
    }
}
