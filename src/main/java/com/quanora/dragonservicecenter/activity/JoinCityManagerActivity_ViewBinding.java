/*
 * Sends clicks on the back view and the join view of JoinCityManagerActivity to its onViewClicked
 * method; no fields are bound. unbind removes both listeners once and throws if called again.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class JoinCityManagerActivity_ViewBinding implements Unbinder {
    private JoinCityManagerActivity target;

    /**
     * The activity has no fields for these two views, so they are kept here only so unbind can
     * detach their listeners.
     */
    private View view7f090a43;
    private View view7f0904b9;

    @UiThread
    public JoinCityManagerActivity_ViewBinding(JoinCityManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Both lookups throw if the id is missing from the layout, and each view gets a debouncing
     * listener that passes the clicked view on.
     */
    @UiThread
    public JoinCityManagerActivity_ViewBinding(final JoinCityManagerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view7f090a43 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_join, "method 'onViewClicked'");
        view7f0904b9 = view;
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
        JoinCityManagerActivity target = this.target;
        // A cleared target means unbind already ran, and that case is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the listeners drops the views' references to the activity held through the
        // anonymous listener classes.
        view7f090a43.setOnClickListener(null);
        view7f090a43 = null;
        view7f0904b9.setOnClickListener(null);
        view7f0904b9 = null;
    }
}
