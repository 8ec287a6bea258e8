/*
 * Connects the four clickable views of JoinInsideShowerActivity's layout to its onClick method and
 * later disconnects them. The constructor looks up each view by id, keeps it in a field and
 * installs a DebouncingOnClickListener that forwards the clicked view. unbind clears the target,
 * removes every listener and drops the view references, and it can succeed only once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class JoinInsideShowerActivity_ViewBinding implements Unbinder {
    private JoinInsideShowerActivity target;

    /**
     * Held so unbind can remove the listener from each view it was set on.
     */
    private View view2131296755;
    private View view2131296756;
    private View view2131296559;
    private View view2131298883;

    @UiThread
    public JoinInsideShowerActivity_ViewBinding(JoinInsideShowerActivity target) {
        // Searches for the ids under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinInsideShowerActivity_ViewBinding(final JoinInsideShowerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when source has no view with this id; the string names the bound
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.container1, "method 'onClick'");
        view2131296755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.container2, "method 'onClick'");
        view2131296756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
        view2131296559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131298883 = view;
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
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296755.setOnClickListener(null);
        view2131296755 = null;
        view2131296756.setOnClickListener(null);
        view2131296756 = null;
        view2131296559.setOnClickListener(null);
        view2131296559 = null;
        view2131298883.setOnClickListener(null);
        view2131298883 = null;
    }
}
