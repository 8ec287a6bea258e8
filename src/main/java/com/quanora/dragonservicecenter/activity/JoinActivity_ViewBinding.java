/*
 * Binds JoinActivity's rvJoin field and forwards tv_back clicks to its onViewClicked method;
 * unbind clears the field and the listener, and may run only once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class JoinActivity_ViewBinding implements Unbinder {
    private JoinActivity target;

    /**
     * Holds the back view so its listener can be removed in unbind, because the activity keeps no
     * field for it.
     */
    private View view7f090a43;

    @UiThread
    public JoinActivity_ViewBinding(JoinActivity target) {
        // Searches the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinActivity_ViewBinding(final JoinActivity target, View source) {
        this.target = target;

        View view;
        target.rvJoin = Utils.findRequiredViewAsType(source, R.id.rv_join, "field 'rvJoin'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view7f090a43 = view;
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
        JoinActivity target = this.target;
        // A second unbind throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvJoin = null;

        view7f090a43.setOnClickListener(null);
        view7f090a43 = null;
    }
}
