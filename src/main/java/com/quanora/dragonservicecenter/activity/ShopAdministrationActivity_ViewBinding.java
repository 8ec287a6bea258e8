/*
 * Connects ShopAdministrationActivity's view fields and click handler to its layout using
 * ButterKnife's Utils helpers, and undoes this in unbind(). Each required view is looked up by id
 * and cast to the field's type, failing with the quoted description if it is missing or of another
 * type. The back, category and release views are kept in fields so unbind() can remove their
 * listeners; all three forward to onViewClicked, which dispatches on the view id.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.MyDrawerLayout;

public class ShopAdministrationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); once it is null, the bindings count as released.
     */
    private ShopAdministrationActivity target;

    /**
     * These three views are stored only so unbind() can detach their click listeners.
     */
    private View view7f090a43;
    private View view7f090c67;
    private View view7f090a65;

    @UiThread
    public ShopAdministrationActivity_ViewBinding(ShopAdministrationActivity target) {
        // Uses the window's decor view as the root, so every id is searched within the activity's
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopAdministrationActivity_ViewBinding(final ShopAdministrationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f090a43 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // then forwards to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_classification, "field 'tvClassification' and method 'onViewClicked'");
        target.tvClassification = Utils.castView(view, R.id.tv_classification, "field 'tvClassification'", TextView.class);
        view7f090a65 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.rvClassification = Utils.findRequiredViewAsType(source, R.id.rv_classification, "field 'rvClassification'", RecyclerView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", MyDrawerLayout.class);
        // tv_release has no field, only a click binding, so it is looked up without a cast.
        view = Utils.findRequiredView(source, R.id.tv_release, "method 'onViewClicked'");
        view7f090c67 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopAdministrationActivity target = this.target;
        // A second unbind() throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlToolBar = null;
        target.line = null;
        target.mTabLayout = null;
        target.line1 = null;
        target.etSearch = null;
        target.tvClassification = null;
        target.line2 = null;
        target.rvGoods = null;
        target.swipeRefresh = null;
        target.rvClassification = null;
        target.drawerLayout = null;

        // Removing the listeners stops these views from calling back into the activity.
        view7f090a43.setOnClickListener(null);
        view7f090a43 = null;
        view7f090a65.setOnClickListener(null);
        view7f090a65 = null;
        view7f090c67.setOnClickListener(null);
        view7f090c67 = null;
    }
}
