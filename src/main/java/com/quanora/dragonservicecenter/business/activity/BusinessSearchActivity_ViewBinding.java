/*
 * Looks up the search screen's text field and list in a view tree, stores them in the activity's
 * fields, and sends taps on the cancel view to the activity's no-argument onViewClicked. unbind
 * undoes all of this and can succeed only once per binding, because it clears target before
 * anything else.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class BusinessSearchActivity_ViewBinding implements Unbinder {

    private BusinessSearchActivity target;
    private View                   tvCancel;

    @UiThread
    public BusinessSearchActivity_ViewBinding(BusinessSearchActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessSearchActivity_ViewBinding(final BusinessSearchActivity target, View source) {
        this.target = target;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.m_recycler_view = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'm_recycler_view'",
                RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessSearchActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etSearch = null;
        target.m_recycler_view = null;
        tvCancel.setOnClickListener(null);
        tvCancel = null;
    }
}
