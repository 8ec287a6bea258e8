/*
 * Binds the views of RegOpcLSActivity's layout to its fields and sends clicks on thirteen views to
 * the activity's single onViewClicked method. The constructor resolves each id under a root view
 * in a fixed order, assigning typed fields; views that must react to taps also get a debouncing
 * listener and are remembered in a private Ref field. unbind() first detaches the binding from the
 * activity, then nulls every bound activity field, then clears each remembered listener. Lookups
 * and unbinding must happen on the UI thread, the layout must contain every listed id, and
 * unbind() may be called only once.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class RegOpcLSActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: non-null from construction until the first unbind() call.
     */
    private RegOpcLSActivity target;

    /**
     * Thirteen views carrying listeners; for iv_back, btn_cancel and container_reference the
     * activity has no field, so these Ref fields are the only place they are held.
     */
    private View tvPickViewRef;
    private View tvPickViewZptRef;
    private View ivRequestLocationRef;
    private View ivCardPersonRef;
    private View ivCardRef;
    private View ivBusinessLicenseRef;
    private View tvManRef;
    private View tvWomanRef;
    private View btnNextRef;
    private View containerAddrsRef;
    private View ivBackRef;
    private View btnCancelRef;
    private View containerReferenceRef;

    @UiThread
    public RegOpcLSActivity_ViewBinding(RegOpcLSActivity target) {
        // Uses the decor view as the search root, which finds views only after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegOpcLSActivity_ViewBinding(final RegOpcLSActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws IllegalStateException whose message quotes
        // the description string, for example "field 'container'"; bindings made before the
        // failure stay in place.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'etName'", EditText.class);
        target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
        target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
        // The found view is reused for the typed field, the listener and the Ref field, avoiding a
        // second lookup of the same id.
        View view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
        target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
        tvPickViewRef = view;
        // Clicks pass through the debouncing listener, which ignores a click arriving before it
        // re-enables after the previous one; every listener here forwards to the same
        // onViewClicked, so that method distinguishes sources by the View argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT' and method 'onViewClicked'");
        target.tvPickViewZPT = Utils.castView(view, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT'", TextView.class);
        tvPickViewZptRef = view;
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
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etAddressZPT = Utils.findRequiredViewAsType(source, R.id.et_address_zpt, "field 'etAddressZPT'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
        target.et_zpt_name = Utils.findRequiredViewAsType(source, R.id.et_zpt_name, "field 'et_zpt_name'", EditText.class);
        target.et_fddbrxm = Utils.findRequiredViewAsType(source, R.id.et_fddbrxm, "field 'et_fddbrxm'", EditText.class);
        target.et_fddbrgsd = Utils.findRequiredViewAsType(source, R.id.et_fddbrgsd, "field 'et_fddbrgsd'", EditText.class);
        target.et_zzjgdmz = Utils.findRequiredViewAsType(source, R.id.et_zzjgdmz, "field 'et_zzjgdmz'", EditText.class);
        // Both card image views and the business-licence image below follow the same find, cast,
        // remember, listen pattern; castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_card_person, "field 'ivCardPerson' and method 'onViewClicked'");
        target.ivCardPerson = Utils.castView(view, R.id.iv_card_person, "field 'ivCardPerson'", ImageView.class);
        ivCardPersonRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
        target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
        ivCardRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'iv_business_license' and method 'onViewClicked'");
        target.iv_business_license = Utils.castView(view, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
        ivBusinessLicenseRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
        // tv_man and tv_woman are separate clickable views sharing the one handler, so any choice
        // between them is decided inside onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
        target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
        tvManRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
        target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
        tvWomanRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_service_fee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tv_service_fee'", TextView.class);
        // Unlike the other click-only buttons, btn_next is also exposed to the activity as a
        // Button field, so the activity can change it directly.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        btnNextRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The spinner and the views that follow are bound as fields only and get no listener, so
        // they have no Ref field and unbind() only nulls them.
        target.sp_household = Utils.findRequiredViewAsType(source, R.id.sp_household, "field 'sp_household'", Spinner.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
        target.cb_pay = Utils.findRequiredViewAsType(source, R.id.cb_pay, "field 'cb_pay'", CheckBox.class);
        target.tv_reference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tv_reference'", TextView.class);
        target.tv_opc_formal = Utils.findRequiredViewAsType(source, R.id.tv_opc_formal, "field 'tv_opc_formal'", TextView.class);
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
        // Bound purely for its click; the activity has no field for it, so only ivBackRef keeps it
        // for unbind().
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
        RegOpcLSActivity target = this.target;
        // Guards against a repeated call, which would otherwise reach the already-nulled Ref
        // fields below and fail with a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulling so the binding no longer refers to the activity once
        // this method returns.
        this.target = null;

        // Nulling all thirty-four fields lets the activity release the view tree even while it is
        // still referenced elsewhere.
        target.container = null;
        target.etName = null;
        target.et_age = null;
        target.etCardId = null;
        target.tvPickView = null;
        target.tvPickViewZPT = null;
        target.tv_location = null;
        target.iv_request_location = null;
        target.etAddress = null;
        target.etAddressZPT = null;
        target.etPhone = null;
        target.et_zhifubao = null;
        target.et_zpt_name = null;
        target.et_fddbrxm = null;
        target.et_fddbrgsd = null;
        target.et_zzjgdmz = null;
        target.ivCardPerson = null;
        target.ivCard = null;
        target.iv_business_license = null;
        target.ck = null;
        target.tv1 = null;
        target.containerBtns = null;
        target.tv_man = null;
        target.tv_woman = null;
        target.tv_service_fee = null;
        target.btn_next = null;
        target.sp_household = null;
        target.tv_money = null;
        target.tv_fee = null;
        target.cb_pay = null;
        target.tv_reference = null;
        target.tv_opc_formal = null;
        target.recycleView = null;
        target.container_addrs = null;

        // Listeners hold the final target captured in the constructor, so removing them stops a
        // surviving view from keeping the activity alive; the order matches the binding order but
        // does not affect the result.
        tvPickViewRef.setOnClickListener(null);
        tvPickViewRef = null;
        tvPickViewZptRef.setOnClickListener(null);
        tvPickViewZptRef = null;
        ivRequestLocationRef.setOnClickListener(null);
        ivRequestLocationRef = null;
        ivCardPersonRef.setOnClickListener(null);
        ivCardPersonRef = null;
        ivCardRef.setOnClickListener(null);
        ivCardRef = null;
        ivBusinessLicenseRef.setOnClickListener(null);
        ivBusinessLicenseRef = null;
        tvManRef.setOnClickListener(null);
        tvManRef = null;
        tvWomanRef.setOnClickListener(null);
        tvWomanRef = null;
        btnNextRef.setOnClickListener(null);
        btnNextRef = null;
        containerAddrsRef.setOnClickListener(null);
        containerAddrsRef = null;
        ivBackRef.setOnClickListener(null);
        ivBackRef = null;
        btnCancelRef.setOnClickListener(null);
        btnCancelRef = null;
        containerReferenceRef.setOnClickListener(null);
        containerReferenceRef = null;
    }
}
