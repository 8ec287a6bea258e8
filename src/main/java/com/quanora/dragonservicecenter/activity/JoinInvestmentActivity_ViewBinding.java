/*
 * Connects the back view and the three containers of JoinInvestmentActivity to its onViewClicked
 * method and later disconnects them. Each view is looked up by id under the source view, stored in
 * a field and given a DebouncingOnClickListener that forwards the clicked view. unbind clears the
 * target, removes all four listeners and drops the stored views, and it can succeed only once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class JoinInvestmentActivity_ViewBinding implements Unbinder {
    private JoinInvestmentActivity target;

    /**
     * Kept so unbind can remove the listener from each view it was set on.
     */
    private View view2131298883;
    private View view2131296759;
    private View view2131296760;
    private View view2131296761;

    @UiThread
    public JoinInvestmentActivity_ViewBinding(JoinInvestmentActivity target) {
        // Uses the activity window's decor view as the root in which the ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinInvestmentActivity_ViewBinding(final JoinInvestmentActivity target, View source) {
        this.target = target;

        View view;
        // Throws if source has no view with this id; the string names the bound method for that
        // message.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131298883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the clicked view, so onViewClicked can tell the four views apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.container_1, "method 'onViewClicked'");
        view2131296759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.container_2, "method 'onViewClicked'");
        view2131296760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.container_3, "method 'onViewClicked'");
        view2131296761 = view;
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
        // A second call throws, since target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131298883.setOnClickListener(null);
        view2131298883 = null;
        view2131296759.setOnClickListener(null);
        view2131296759 = null;
        view2131296760.setOnClickListener(null);
        view2131296760 = null;
        view2131296761.setOnClickListener(null);
        view2131296761 = null;
    }
}
