/*
 * Links PayCostActivity's annotated fields and click handler to views found under a root view, and
 * releases them again. The one-argument constructor uses the window's decor view as that root. The
 * two-argument constructor looks up each view by id, failing when a view is missing or has the
 * wrong type, and sends taps on both back and submit to onViewClicked. unbind clears the fields
 * and listeners, and it may be called once.
 */
package com.quanora.dragonservicecenter.zi.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class PayCostActivity_ViewBinding implements Unbinder {
    private PayCostActivity target;

    /**
     * Kept so that unbind can remove the click listeners set on these views.
     */
    private View view2131296709;
    private View view2131298147;

    @UiThread
    public PayCostActivity_ViewBinding(PayCostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayCostActivity_ViewBinding(final PayCostActivity target, View source) {
        this.target = target;

        View view;
        target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
        target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
        target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
        target.tv_arg1 = Utils.findRequiredViewAsType(source, R.id.tv_arg1, "field 'tv_arg1'", TextView.class);
        target.tv_arg2 = Utils.findRequiredViewAsType(source, R.id.tv_arg2, "field 'tv_arg2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131296709 = view;
        // DebouncingOnClickListener suppresses repeated clicks fired in quick succession, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view2131298147 = view;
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
        PayCostActivity target = this.target;
        // The first call nulls target, so a second call throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_one = null;
        target.ll_two = null;
        target.tv_one = null;
        target.tv_two = null;
        target.tv_arg1 = null;
        target.tv_arg2 = null;

        view2131296709.setOnClickListener(null);
        view2131296709 = null;
        view2131298147.setOnClickListener(null);
        view2131298147 = null;
    }
}
