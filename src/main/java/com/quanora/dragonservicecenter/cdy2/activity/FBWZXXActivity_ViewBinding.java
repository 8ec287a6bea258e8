/*
 * Connects FBWZXXActivity's layout to the activity. Five views are looked up with type checks and
 * stored in the activity's fields. The cancel, next and back buttons get debouncing listeners that
 * call onViewClicked. The three button views are kept so unbind can clear their listeners; unbind
 * also nulls the five fields and throws if called twice.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class FBWZXXActivity_ViewBinding implements Unbinder {
    private FBWZXXActivity target;

    private View btnCancelClick;
    private View btnNextClick;
    private View ivBackClick;

    @UiThread
    public FBWZXXActivity_ViewBinding(FBWZXXActivity target) {
        // Searches from the decor view, so setContentView must have run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FBWZXXActivity_ViewBinding(final FBWZXXActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when an id is missing or the view has the wrong class, so
        // each of these ids must exist in the layout with the listed type.
        target.mPublishTextNum = Utils.findRequiredViewAsType(source, R.id.publish_text_num, "field 'mPublishTextNum'", TextView.class);
        target.mPublishEdDesc = Utils.findRequiredViewAsType(source, R.id.publish_ed_desc, "field 'mPublishEdDesc'", EditText.class);
        target.mrrRoot = Utils.findRequiredViewAsType(source, R.id.rr_root, "field 'mrrRoot'", LinearLayout.class);
        target.ltxx_lin = Utils.findRequiredViewAsType(source, R.id.ltxx_lin, "field 'ltxx_lin'", LinearLayout.class);
        target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
        // The buttons are looked up only as plain Views since no activity field holds them; the
        // reference is kept only for unbind.
        btnCancelClick=view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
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
        FBWZXXActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPublishTextNum = null;
        target.mPublishEdDesc = null;
        target.mrrRoot = null;
        target.ltxx_lin = null;
        target.tv_tishi = null;

        // Each listener is detached before its reference is dropped, breaking the link from the
        // button views back to the activity.
        btnCancelClick.setOnClickListener(null);
        btnCancelClick = null;
        btnNextClick.setOnClickListener(null);
        btnNextClick = null;
        ivBackClick.setOnClickListener(null);
        ivBackClick = null;
    }
}
