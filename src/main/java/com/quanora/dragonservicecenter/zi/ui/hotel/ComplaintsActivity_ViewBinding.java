/*
 * Connects ComplaintsActivity's swipe layout, list and back button to views found under a root
 * view, and clears them in unbind. The one-argument constructor uses the window's decor view as
 * the root. A missing or wrongly typed required view makes binding fail.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

//投诉
public class ComplaintsActivity_ViewBinding implements Unbinder {
    private ComplaintsActivity target;

    /**
     * Kept so that unbind can detach the back button's listener.
     */
    private View view7f09046a;

    @UiThread
    public ComplaintsActivity_ViewBinding(ComplaintsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintsActivity_ViewBinding(final ComplaintsActivity target, View source) {
        this.target = target;

        View view;
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SwipeRefreshLayout.class);
        target.rl_complaints = Utils.findRequiredViewAsType(source, R.id.rl_complaints, "field 'rl_complaints'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f09046a = view;
        // Repeated fast clicks are ignored before onClick is called.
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
        ComplaintsActivity target = this.target;
        // Unbinding a second time throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

    target.srl_layout = null;
        target.rl_complaints = null;

        view7f09046a.setOnClickListener(null);
        view7f09046a = null;
    }
}
