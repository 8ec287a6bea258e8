/*
 * Binds an activity's layout views to fields of RegOpcHYShopActivity and routes clicks on nine
 * views to its onViewClicked method. The constructor looks up each view by id under the given
 * root, assigns it to the activity's field, and for clickable views attaches a debouncing listener
 * that forwards the View. unbind() reverses this: it nulls the activity's fields and then detaches
 * every listener. It must run at most once, after construction, and only while the layout is still
 * attached.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class RegOpcHYShopActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind(), so null here means the bindings are
     * already released.
     */
    private RegOpcHYShopActivity target;

    /**
     * Each of these nine fields holds a view that received a click listener, so unbind() can
     * detach it later; for iv_back, btn_cancel, btn_next and container_reference they are the only
     * reference kept, as the activity has no field for them.
     */
    private View tvPickViewZptRef;
    private View ivRequestLocationRef;
    private View ivBusinessLicenseRef;
    private View ivShuiWuRef;
    private View containerAddrsRef;
    private View ivBackRef;
    private View btnCancelRef;
    private View btnNextRef;
    private View containerReferenceRef;

    @UiThread
    public RegOpcHYShopActivity_ViewBinding(RegOpcHYShopActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set;
        // otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegOpcHYShopActivity_ViewBinding(final RegOpcHYShopActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is absent under source or the
        // view is not a FrameLayout; earlier assignments are not undone when a later lookup fails.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        // One lookup serves both the field and the listener; the description names both so a
        // missing view reports which binding needed it.
        View view = Utils.findRequiredView(source, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT' and method 'onViewClicked'");
        target.tvPickViewZPT = Utils.castView(view, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT'", TextView.class);
        tvPickViewZptRef = view;
        // DebouncingOnClickListener drops a click that arrives before it re-enables itself after
        // the previous one, which keeps a double tap from running onViewClicked twice; all nine
        // listeners call the same method, so it must tell them apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_request_location, "field 'iv_request_location' and method 'onViewClicked'");
        target.iv_request_location = Utils.castView(view, R.id.iv_request_location, "field 'iv_request_location'", LinearLayout.class);
        ivRequestLocationRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etAddressZPT = Utils.findRequiredViewAsType(source, R.id.et_address_zpt, "field 'etAddressZPT'", EditText.class);
        target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
        target.et_zpt_name = Utils.findRequiredViewAsType(source, R.id.et_zpt_name, "field 'et_zpt_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'iv_business_license' and method 'onViewClicked'");
        target.iv_business_license = Utils.castView(view, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
        ivBusinessLicenseRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shui_wu, "field 'iv_shui_wu' and method 'onViewClicked'");
        target.iv_shui_wu = Utils.castView(view, R.id.iv_shui_wu, "field 'iv_shui_wu'", ImageView.class);
        ivShuiWuRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
        target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
        target.tv_reference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tv_reference'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.container_addrs, "field 'container_addrs' and method 'onViewClicked'");
        target.container_addrs = Utils.castView(view, R.id.container_addrs, "field 'container_addrs'", FrameLayout.class);
        containerAddrsRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound only for its click, with no activity field, so the reference kept in ivBackRef is
        // the sole handle unbind() can use.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        btnCancelRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        btnNextRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.container_reference, "method 'onViewClicked'");
        containerReferenceRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegOpcHYShopActivity target = this.target;
        // A second unbind() ends here with an exception rather than failing later on a null Ref
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these lets the activity drop its references to the view tree even if the
        // binding object lives on.
        target.container = null;
        target.tvPickViewZPT = null;
        target.tv_location = null;
        target.iv_request_location = null;
        target.etAddressZPT = null;
        target.et_zhifubao = null;
        target.et_zpt_name = null;
        target.iv_business_license = null;
        target.iv_shui_wu = null;
        target.ck = null;
        target.tv1 = null;
        target.tv2 = null;
        target.containerBtns = null;
        target.tv_fee = null;
        target.tv_reference = null;
        target.recycleView = null;
        target.container_addrs = null;

        // Each anonymous listener captures target, so leaving it on a view that outlives the
        // activity would keep the activity reachable; the Ref field is nulled after the listener
        // is removed.
        tvPickViewZptRef.setOnClickListener(null);
        tvPickViewZptRef = null;
        ivRequestLocationRef.setOnClickListener(null);
        ivRequestLocationRef = null;
        ivBusinessLicenseRef.setOnClickListener(null);
        ivBusinessLicenseRef = null;
        ivShuiWuRef.setOnClickListener(null);
        ivShuiWuRef = null;
        containerAddrsRef.setOnClickListener(null);
        containerAddrsRef = null;
        ivBackRef.setOnClickListener(null);
        ivBackRef = null;
        btnCancelRef.setOnClickListener(null);
        btnCancelRef = null;
        btnNextRef.setOnClickListener(null);
        btnNextRef = null;
        containerReferenceRef.setOnClickListener(null);
        containerReferenceRef = null;
    }
}
