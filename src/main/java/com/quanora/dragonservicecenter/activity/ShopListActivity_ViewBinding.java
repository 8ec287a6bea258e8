/*
 * Connects a ShopListActivity to its layout: four fields are set to views found by id under a root
 * view, and clicks on three image views are sent to the activity's onClick through debouncing
 * listeners. It keeps the clickable views so unbind can remove their listeners, null the
 * activity's view fields and refuse a second call.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;

public class ShopListActivity_ViewBinding implements Unbinder {
    private ShopListActivity target;

    private View searchOrderView;
    private View backView;
    private View searchView;

    @UiThread
    public ShopListActivity_ViewBinding(ShopListActivity target) {
        // With no root given, the window's decor view is searched, so this must run after the
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopListActivity_ViewBinding(final ShopListActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // the wrong type.
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.tl_title = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tl_title'", TabLayout.class);
        View view;
        // The view is kept in a field so unbind can clear its listener later.
        searchOrderView = view = Utils.findRequiredView(source, R.id.iv_search_order, "method 'onClick'");
        // The debouncing listener drops rapid repeat clicks before calling through to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        backView = view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        searchView = view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopListActivity target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first lets later calls hit the guard above.
        this.target = null;

        target.mSwipeRefresh = null;
        target.rvShop = null;
        target.et_search = null;
        target.tl_title = null;

        searchOrderView.setOnClickListener(null);
        searchOrderView = null;
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
