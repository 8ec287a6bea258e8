/*
 * Binds the views of an InvitationActivity layout to that activity's fields and sends clicks on
 * five views to its single onViewClicked method; unbind undoes both. The constructor looks up each
 * view in a source view tree and casts it to the declared widget type. It keeps its own reference
 * to every clickable view so that unbind can detach the listener later. Construction must happen
 * before the activity reads the bound fields. unbind may run only once, and afterwards those
 * fields are null.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class InvitationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a second unbind call is detected.
     */
    private InvitationActivity target;

    /**
     * These hold the clickable views so their listeners can be removed in unbind, including the
     * three views that are not stored on the activity.
     */
    private View view7f090b65;
    private View view7f09020a;
    private View view7f09046a;
    private View view7f09013d;
    private View view7f090159;

    @UiThread
    public InvitationActivity_ViewBinding(InvitationActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view is not the expected class,
        // so the layout must contain every one of these views.
        target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.tv_invitation_man = Utils.findRequiredViewAsType(source, R.id.tv_invitation_man, "field 'tv_invitation_man'", TextView.class);
        // tv_location is both a field and a click source: it is found once, cast for the field,
        // and the same view receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
        target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
        view7f090b65 = view;
        // The debouncing listener ignores further clicks until the current one has been handled on
        // the main thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_words_count = Utils.findRequiredViewAsType(source, R.id.tv_words_count, "field 'tv_words_count'", TextView.class);
        target.flow_layout_class = Utils.findRequiredViewAsType(source, R.id.flow_layout_class, "field 'flow_layout_class'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.container_invitation, "field 'container_invitation' and method 'onViewClicked'");
        target.container_invitation = Utils.castView(view, R.id.container_invitation, "field 'container_invitation'", LinearLayout.class);
        view7f09020a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back, btn_cancel and btn_next only forward clicks; the activity holds no field for
        // them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09046a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view7f09013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        view7f090159 = view;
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
        InvitationActivity target = this.target;
        // A repeated unbind fails here instead of clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views from the bound layout.
        target.ck = null;
        target.tv1 = null;
        target.et_info = null;
        target.et_phone = null;
        target.et_name = null;
        target.et_address = null;
        target.tv_invitation_man = null;
        target.tv_location = null;
        target.tv_words_count = null;
        target.flow_layout_class = null;
        target.container_invitation = null;

        // Removing each listener breaks the path from the view back to the target through the
        // anonymous listener classes.
        view7f090b65.setOnClickListener(null);
        view7f090b65 = null;
        view7f09020a.setOnClickListener(null);
        view7f09020a = null;
        view7f09046a.setOnClickListener(null);
        view7f09046a = null;
        view7f09013d.setOnClickListener(null);
        view7f09013d = null;
        view7f090159.setOnClickListener(null);
        view7f090159 = null;
    }
}
