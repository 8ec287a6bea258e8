/*
 * Binds an EvaluationJdActivity's list, refresh layout, photo pager and indicator views to its
 * fields. It also sends a debounced click on the back view to the activity's onClick. It keeps the
 * target and the back view so that unbind can clear them. Every lookup is required, so a missing
 * id makes construction throw.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.PhotoViewPager;

public class EvaluationJdActivity_ViewBinding implements Unbinder {
    private EvaluationJdActivity target;

    /**
     * Kept so unbind can detach the click listener from the back view.
     */
    private View view7f09046a;

    @UiThread
    public EvaluationJdActivity_ViewBinding(EvaluationJdActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationJdActivity_ViewBinding(final EvaluationJdActivity target, View source) {
        this.target = target;

        View view;
        target.rl_evaluation = Utils.findRequiredViewAsType(source, R.id.rl_evaluation, "field 'rl_evaluation'", RecyclerView.class);
        target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SwipeRefreshLayout.class);
        target.m_photoViewPager = Utils.findRequiredViewAsType(source, R.id.m_photoViewPager, "field 'm_photoViewPager'", PhotoViewPager.class);
        target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f09046a = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // fast double tap on back reaches onClick once.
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
        EvaluationJdActivity target = this.target;
        // A second unbind throws, because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_evaluation = null;
        target.srl_layout = null;
        target.m_photoViewPager = null;
        target.tv_indicator = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        view7f09046a.setOnClickListener(null);
        view7f09046a = null;
    }
}
