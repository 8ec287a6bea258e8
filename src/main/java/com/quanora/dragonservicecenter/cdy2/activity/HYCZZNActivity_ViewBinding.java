/*
 * Wires the back button found under a layout root to HYCZZNActivity.onViewClicked, and removes
 * that wiring on unbind.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class HYCZZNActivity_ViewBinding implements Unbinder {
    private HYCZZNActivity target;

    private View view7f090232;

    @UiThread
    public HYCZZNActivity_ViewBinding(HYCZZNActivity target) {
        // With no explicit root, the activity window's decor view is searched, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HYCZZNActivity_ViewBinding(final HYCZZNActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090232 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before forwarding the view to the
        // activity.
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
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Detaching the listener drops the anonymous listener, which holds a reference to the
        // activity.
        view7f090232.setOnClickListener(null);
        view7f090232 = null;
    }
}
