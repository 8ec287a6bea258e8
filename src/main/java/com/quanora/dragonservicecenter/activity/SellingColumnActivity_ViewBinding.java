/*
 * Fills SellingColumnActivity's view fields from views found under a source view, routes three
 * views' clicks to its onClick, and undoes all of it in unbind. Each required lookup throws if its
 * ID is missing or the view has the wrong type, so the layout must hold all six bound views and
 * the three clickable ones. The click listeners extend DebouncingOnClickListener, which drops
 * clicks that come in quick succession. unbind clears the fields and listeners and may run only
 * once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Spinner;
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

public class SellingColumnActivity_ViewBinding implements Unbinder {
    private SellingColumnActivity target;

    private View viewVvLayout;
    private View viewIvBack;
    private View viewTvSearch;

    @UiThread
    public SellingColumnActivity_ViewBinding(SellingColumnActivity target) {
        // Searches the window's decor view, so this constructor works only after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellingColumnActivity_ViewBinding(final SellingColumnActivity target, View source) {
        this.target = target;

        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.m_spinner, "field 'mSpinner'", Spinner.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.tlClassify = Utils.findRequiredViewAsType(source, R.id.tl_classify, "field 'tlClassify'", TabLayout.class);
        target.tlClassifySecond = Utils.findRequiredViewAsType(source, R.id.tl_classify_second, "field 'tlClassifySecond'", TabLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // All three listeners call the same onClick, which chooses its action by view ID.
        viewVvLayout = Utils.findRequiredView(source, R.id.vv_layout, "method 'onClick'");
        viewVvLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewTvSearch = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        viewTvSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SellingColumnActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGoods = null;
        target.mSpinner = null;
        target.mRefresh = null;
        target.tlClassify = null;
        target.tlClassifySecond = null;
        target.tvTitle = null;

        // Removing the listeners drops their references to the activity.
        viewVvLayout.setOnClickListener(null);
        viewVvLayout = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }
}
