/*
 * Connects FBSPActivity's layout to the activity. It looks up the image, next button and back
 * arrow, stores the image in the activity's fbImg field, and routes clicks on all three to
 * onViewClicked through debouncing listeners. The three views are kept so unbind can detach the
 * listeners and drop the references; unbind may run only once.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class FBSPActivity_ViewBinding implements Unbinder {
    private FBSPActivity target;

    private View fbImgClick;
    private View btnNextClick;
    private View ivBackClick;

    @UiThread
    public FBSPActivity_ViewBinding(FBSPActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FBSPActivity_ViewBinding(final FBSPActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error; castView then checks that the view is an ImageView.
        fbImgClick =view= Utils.findRequiredView(source, R.id.fbImg, "field 'fbImg' and method 'onViewClicked'");
        target.fbImg = Utils.castView(view, R.id.fbImg, "field 'fbImg'", ImageView.class);
        // The debouncing listener ignores further clicks until the first one is processed, so a
        // double tap does not start two quota requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        btnNextClick=view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ivBackClick=view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
        FBSPActivity target = this.target;
        // A second call throws because target was already cleared, so owners must call unbind at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fbImg = null;

        // Listeners are removed before the fields are nulled, so the views stop holding the
        // activity through the anonymous listeners.
        fbImgClick.setOnClickListener(null);
        fbImgClick = null;
        btnNextClick.setOnClickListener(null);
        btnNextClick = null;
        ivBackClick.setOnClickListener(null);
        ivBackClick = null;
    }
}
