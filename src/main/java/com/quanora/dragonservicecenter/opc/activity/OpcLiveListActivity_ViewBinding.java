/*
 * Connects the live-list activity's layout views to its fields and routes two of them to the
 * activity's click handler. The constructor finds each view by id under the given root, casts it
 * to the field's type, and fails at once if a view is missing or has the wrong type. The back and
 * trade views both call the same onViewClicked, which receives the clicked view. unbind clears
 * every field and removes both listeners, and it may run only once per binding.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class OpcLiveListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks bindings that have already been cleared.
     */
    private OpcLiveListActivity target;

    /**
     * Views that got a listener are kept here so unbind can remove the listener after the
     * activity's fields have been set to null.
     */
    private View ivBackView;
    private View tvTradeView;

    @UiThread
    public OpcLiveListActivity_ViewBinding(OpcLiveListActivity target) {
        // Uses the window's decor view as the search root, so this must run after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpcLiveListActivity_ViewBinding(final OpcLiveListActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error for a missing id says
        // which binding needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The same handler is attached to tv_trade below, so the view passed in is the
                // only thing that tells the two clicks apart.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_trade, "field 'tv_trade' and method 'onViewClicked'");
        target.tv_trade = Utils.castView(view, R.id.tv_trade, "field 'tv_trade'", TextView.class);
        tvTradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv_live = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rv_live'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpcLiveListActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.et_search = null;
        target.tv_trade = null;
        target.rv_live = null;
        target.mRefresh = null;

        // Removing the listeners stops these views from holding the anonymous classes, which hold
        // a reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvTradeView.setOnClickListener(null);
        tvTradeView = null;
    }
}
