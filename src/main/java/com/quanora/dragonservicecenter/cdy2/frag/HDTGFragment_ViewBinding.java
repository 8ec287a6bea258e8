/*
 * Connects HDTGFragment's mRefresh and rvGoods fields to the m_swipe_refresh and rv_shop views,
 * looking each one up as a required view of the expected type, and clears them again in unbind.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class HDTGFragment_ViewBinding implements Unbinder {
    private HDTGFragment target;

    @UiThread
    public HDTGFragment_ViewBinding(HDTGFragment target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HDTGFragment target = this.target;
        // A second call to unbind throws, because the target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.rvGoods = null;
    }
}
