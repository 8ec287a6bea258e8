/*
 * Binds the views of an FBXSActivity layout to the activity's fields, wires click handling, and
 * undoes both on request. The constructor looks up each view by resource id in a source view and
 * casts it to the field's widget type. For clickable views it also installs a debounced listener
 * that forwards the clicked view to the activity's single onViewClicked method. Every clickable
 * view is also kept in a private field so unbind can detach its listener later. Construction must
 * happen after the activity's layout is in place, and unbind succeeds only once per instance.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * One instance pairs with one activity and serves as its Unbinder; unbind releases the activity's
 * view fields and detaches all eleven click listeners installed here.
 */
public class FBXSActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set in the constructor and cleared first thing in unbind, so a null
     * value means the bindings have already been released.
     */
    private FBXSActivity target;

    /**
     * Clickable views are held here as well as in the activity because five of them (tv_title2,
     * container_reference2, iv_back, btn_next, tishiImg) have no activity field, and unbind still
     * has to reach them to remove their listeners.
     */
    private View viewIvBusinessLicense;
    private View viewIvBusinessLicense2;
    private View viewIvBusinessLicense3;
    private View viewIvBusinessLicense4;
    private View viewContainerReference23;
    private View viewRelAdd;
    private View viewTvTitle2;
    private View viewContainerReference2;
    private View viewIvBack;
    private View viewBtnNext;
    private View viewTishiImg;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or the required lookups below fail.
     */
    @UiThread
    public FBXSActivity_ViewBinding(FBXSActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FBXSActivity_ViewBinding(final FBXSActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming this description when the id is
        // absent from source, so a layout missing any of these views fails here rather than later
        // with a null field.
        view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'iv_business_license' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws if the layout uses a
        // different widget for this id.
        target.iv_business_license = Utils.castView(view, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
        // Stored separately because unbind nulls the activity's field before it detaches
        // listeners.
        viewIvBusinessLicense = view;
        // DebouncingOnClickListener drops a further click that arrives before the previous one's
        // re-enable is posted back to the main thread, so a quick double tap reaches onViewClicked
        // once; every clickable view routes to that same method, which must tell them apart by the
        // view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_business_license2, "field 'iv_business_license2' and method 'onViewClicked'");
        target.iv_business_license2 = Utils.castView(view, R.id.iv_business_license2, "field 'iv_business_license2'", ImageView.class);
        viewIvBusinessLicense2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_business_license3, "field 'iv_business_license3' and method 'onViewClicked'");
        target.iv_business_license3 = Utils.castView(view, R.id.iv_business_license3, "field 'iv_business_license3'", ImageView.class);
        viewIvBusinessLicense3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_business_license4, "field 'iv_business_license4' and method 'onViewClicked'");
        target.iv_business_license4 = Utils.castView(view, R.id.iv_business_license4, "field 'iv_business_license4'", ImageView.class);
        viewIvBusinessLicense4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler go through findRequiredViewAsType, which combines lookup
        // and type check and keeps no extra reference, since unbind only has to null the activity
        // field.
        target.bgbfImg = Utils.findRequiredViewAsType(source, R.id.bgbfImg, "field 'bgbfImg'", ImageView.class);
        target.tv_reference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tv_reference'", TextView.class);
        target.tv_reference3 = Utils.findRequiredViewAsType(source, R.id.tv_reference3, "field 'tv_reference3'", TextView.class);
        target.et_real_Name = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'et_real_Name'", EditText.class);

        view = Utils.findRequiredView(source, R.id.container_reference23, "field 'container_reference23' and method 'onViewClicked'");
        target.container_reference23 = Utils.castView(view, R.id.container_reference23, "field 'container_reference23'", RelativeLayout.class);
        viewContainerReference23 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_13 = Utils.findRequiredViewAsType(source, R.id.iv_13, "field 'iv_13'", ImageView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
        target.et_hymc = Utils.findRequiredViewAsType(source, R.id.et_hymc, "field 'et_hymc'", EditText.class);
        target.et_gybh = Utils.findRequiredViewAsType(source, R.id.et_gybh, "field 'et_gybh'", EditText.class);
        target.et_ptml = Utils.findRequiredViewAsType(source, R.id.et_ptml, "field 'et_ptml'", EditText.class);
        target.et_ptml2 = Utils.findRequiredViewAsType(source, R.id.et_ptml2, "field 'et_ptml2'", EditText.class);
        target.et_ptml4 = Utils.findRequiredViewAsType(source, R.id.et_ptml4, "field 'et_ptml4'", EditText.class);
        target.mPublishEdDesc = Utils.findRequiredViewAsType(source, R.id.publish_ed_desc, "field 'mPublishEdDesc'", EditText.class);
        target.mPublishTextNum = Utils.findRequiredViewAsType(source, R.id.publish_text_num, "field 'mPublishTextNum'", TextView.class);
        target.mrrRoot = Utils.findRequiredViewAsType(source, R.id.rr_root, "field 'mrrRoot'", RelativeLayout.class);
        target.llMx = Utils.findRequiredViewAsType(source, R.id.llMx, "field 'llMx'", LinearLayout.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
        target.ll_vip_num_container = Utils.findRequiredViewAsType(source, R.id.ll_vip_num_container, "field 'll_vip_num_container'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rel_add, "field 'rel_add' and method 'onViewClicked'");
        target.rel_add = Utils.castView(view, R.id.rel_add, "field 'rel_add'", RelativeLayout.class);
        viewRelAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        // From here views are bound for clicks only: the description names just the method,
        // nothing is assigned on the activity, and the private field is unbind's only handle.
        view = Utils.findRequiredView(source, R.id.tv_title2, "method 'onViewClicked'");
        viewTvTitle2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.container_reference2, "method 'onViewClicked'");
        viewContainerReference2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tishiImg, "method 'onViewClicked'");
        viewTishiImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the bindings once; a second call throws IllegalStateException because target is
     * already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        FBXSActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated call hit the check above even if a
        // later step throws.
        this.target = null;

        // Nulling these fields lets the view hierarchy be collected while the activity object
        // lives on; any later use of them in the activity sees null.
        target.iv_business_license = null;
        target.iv_business_license2 = null;
        target.iv_business_license3 = null;
        target.iv_business_license4 = null;
        target.bgbfImg = null;
        target.tv_reference = null;
        target.tv_reference3 = null;
        target.et_real_Name = null;
        target.container_reference23 = null;
        target.iv_13 = null;
        target.et_phone = null;
        target.et_hymc = null;
        target.et_gybh = null;
        target.et_ptml = null;
        target.et_ptml2 = null;
        target.et_ptml4 = null;
        target.mPublishEdDesc = null;
        target.mPublishTextNum = null;
        target.mrrRoot = null;
        target.llMx = null;
        target.scroll_view = null;
        target.ll_vip_num_container = null;
        target.rel_add = null;
        target.container = null;

        // Removing each listener drops the anonymous object that captured the activity, so the
        // view no longer points back to it; the private reference is then cleared too.
        viewIvBusinessLicense.setOnClickListener(null);
        viewIvBusinessLicense = null;
        viewIvBusinessLicense2.setOnClickListener(null);
        viewIvBusinessLicense2 = null;
        viewIvBusinessLicense3.setOnClickListener(null);
        viewIvBusinessLicense3 = null;
        viewIvBusinessLicense4.setOnClickListener(null);
        viewIvBusinessLicense4 = null;
        viewContainerReference23.setOnClickListener(null);
        viewContainerReference23 = null;
        viewRelAdd.setOnClickListener(null);
        viewRelAdd = null;
        viewTvTitle2.setOnClickListener(null);
        viewTvTitle2 = null;
        viewContainerReference2.setOnClickListener(null);
        viewContainerReference2 = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewTishiImg.setOnClickListener(null);
        viewTishiImg = null;
    }
}
