/*
 * Connects the manager activity's title and QR image views to its fields and attaches the
 * activity's handlers for share, back and data-manager clicks. Only the two image and text views
 * become activity fields. The three clickable views are kept only inside this binding so unbind
 * can remove their listeners. unbind throws if it is called a second time.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class OpcManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks bindings that have already been cleared.
     */
    private OpcManagerActivity target;

    private View tvShareView;
    private View ivBackView;
    private View tvShowerManagerView;

    @UiThread
    public OpcManagerActivity_ViewBinding(OpcManagerActivity target) {
        // The decor view is the search root, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpcManagerActivity_ViewBinding(final OpcManagerActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivQR = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQR'", ImageView.class);
        // The description names only a method, because this view is not stored on the activity and
        // lives only in tvShareView.
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no arguments, so the clicked view is discarded.
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shower_manager, "method 'toShowerManager'");
        tvShowerManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toShowerManager();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpcManagerActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivQR = null;

        // Removing the listeners stops the views from holding the anonymous classes that hold a
        // reference to the activity.
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvShowerManagerView.setOnClickListener(null);
        tvShowerManagerView = null;
    }
}
