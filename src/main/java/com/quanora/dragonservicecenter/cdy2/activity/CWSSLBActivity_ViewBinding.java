/*
 * Connects CWSSLBActivity to its layout: each bound view is found by id and assigned to the
 * activity's fields, and the search and back views are wired to the activity's onClick through
 * debouncing listeners. unbind reverses this by clearing the fields and removing the listeners; it
 * may run once, and a second call throws.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class CWSSLBActivity_ViewBinding implements Unbinder {
    private CWSSLBActivity target;

    private View searchView;
    private View backView;

    @UiThread
    public CWSSLBActivity_ViewBinding(CWSSLBActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CWSSLBActivity_ViewBinding(final CWSSLBActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the given field if the id is missing or the view
        // has another type.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
        target.fqTxt =  Utils.findRequiredViewAsType(source, R.id.fqTxt, "field 'fqTxt'", TextView.class);
        target.et_search =  Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.mnImg =  Utils.findRequiredViewAsType(source, R.id.mnImg, "field 'mnImg'", ImageView.class);
        target.shuliangRel =  Utils.findRequiredViewAsType(source, R.id.shuliangRel, "field 'shuliangRel'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        // The clickable views are kept so unbind can remove their listeners.
        searchView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CWSSLBActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.mRefresh = null;
        target.rvGoods = null;
        target.fqTxt = null;
        target.et_search = null;
        target.mnImg = null;
        target.shuliangRel = null;

        searchView.setOnClickListener(null);
        searchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
