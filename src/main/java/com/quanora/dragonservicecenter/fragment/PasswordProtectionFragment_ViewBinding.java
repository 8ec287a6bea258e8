/*
 * ButterKnife binding for PasswordProtectionFragment. The constructor finds the question list and
 * the add-question text view, stores them in the fragment's fields, and attaches debounced click
 * listeners that call onViewClicked and back. unbind reverses every step. Construction belongs on
 * the UI thread, and unbind can run only once per binding.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class PasswordProtectionFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private PasswordProtectionFragment target;

    /**
     * Each clicked view is kept so unbind can remove its listener.
     */
    private View addQuestionView;
    private View tvBackView;

    @UiThread
    public PasswordProtectionFragment_ViewBinding(final PasswordProtectionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no view with this id or it is not a
        // RecyclerView.
        target.protection = Utils.findRequiredViewAsType(source, R.id.protection, "field 'protection'", RecyclerView.class);
        View view;
        // The description string is used only in the error message when the view is missing.
        view = Utils.findRequiredView(source, R.id.add_question, "field 'addQuestion' and method 'onViewClicked'");
        target.addQuestion = Utils.castView(view, R.id.add_question, "field 'addQuestion'", TextView.class);
        addQuestionView = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks, so one tap triggers a
        // single onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // tv_back has no field, only a click binding to back.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordProtectionFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields stops them from holding views after unbind.
        target.protection = null;
        target.addQuestion = null;

        addQuestionView.setOnClickListener(null);
        addQuestionView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
