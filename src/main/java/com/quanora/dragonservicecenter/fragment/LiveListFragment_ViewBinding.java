/*
 * Looks up each view that LiveListFragment marks with @BindView in the inflated layout and assigns
 * it to the fragment's field, throwing if a required view is missing or has the wrong type.
 * tv_trade also gets a debouncing click listener that calls onViewClicked. unbind nulls the fields
 * and detaches that listener, and it may run only once.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class LiveListFragment_ViewBinding implements Unbinder {
    private LiveListFragment target;

    /**
     * Kept so unbind can detach the click listener from the tv_trade view.
     */
    private View view7f090d2e;

    @UiThread
    public LiveListFragment_ViewBinding(final LiveListFragment target, View source) {
        this.target = target;

        View view;
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_trade, "field 'tv_trade' and method 'onViewClicked'");
        target.tv_trade = Utils.castView(view, R.id.tv_trade, "field 'tv_trade'", TextView.class);
        view7f090d2e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rv_live = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rv_live'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveListFragment target = this.target;
        // target is cleared on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
        target.tv_trade = null;
        target.rv_live = null;
        target.mRefresh = null;

        view7f090d2e.setOnClickListener(null);
        view7f090d2e = null;
    }
}
