/*
 * Connects YWSQFragment's annotated fields and click method to views in its inflated layout, and
 * removes those links again when unbound. The constructor looks up each view by id and passes
 * clicks on addText2 to onViewClicked.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class YWSQFragment_ViewBinding implements Unbinder {
    private YWSQFragment target;

    private View addText2View;

    @UiThread
    public YWSQFragment_ViewBinding(YWSQFragment target, View source) {
        this.target = target;

        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        View view;
        // The text passed here names the target member for the error thrown when the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.addText2, "method 'onViewClicked'");
        addText2View = view;
        // The debouncing listener drops rapid repeat taps, so showMoreDialog is not opened twice
        // by one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YWSQFragment target = this.target;
        // A second unbind throws instead of passing silently, because target is set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGoods = null;
        target.mRefresh = null;

        addText2View.setOnClickListener(null);
        addText2View = null;
    }
}
