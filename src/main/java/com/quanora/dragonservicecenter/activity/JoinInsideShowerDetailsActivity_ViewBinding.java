/*
 * Connects the tv_back view of JoinInsideShowerDetailsActivity to its no-argument onClick, and
 * unbind reverses that. Because onClick takes no view, the listener ignores the view it receives
 * and only forwards the click.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class JoinInsideShowerDetailsActivity_ViewBinding implements Unbinder {
    private JoinInsideShowerDetailsActivity target;

    private View view2131298883;

    @UiThread
    public JoinInsideShowerDetailsActivity_ViewBinding(JoinInsideShowerDetailsActivity target) {
        // Looks for tv_back under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinInsideShowerDetailsActivity_ViewBinding(final JoinInsideShowerDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if source has no tv_back; the string names the bound method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131298883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws on a second call, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131298883.setOnClickListener(null);
        view2131298883 = null;
    }
}
