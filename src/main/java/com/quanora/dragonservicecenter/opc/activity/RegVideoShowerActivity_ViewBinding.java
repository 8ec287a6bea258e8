/*
 * Connects the registration screen's views to fields and click handling on RegVideoShowerActivity,
 * and later releases them. The constructor looks up each view by id in a source view, casts it to
 * the field's type and assigns it to the activity. For thirteen of those views it also installs a
 * debouncing click listener, and every one of these listeners forwards to the activity's single
 * onViewClicked(View) method. The views that carry listeners are kept in private fields so that
 * unbind() can detach the listeners and drop every reference. The activity must not touch its
 * bound fields after unbind().
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.view.View;
import android.widget.Button;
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

/**
 * Keeps the activity while bindings are live; a null target means unbind() has already run. Code
 * that creates this object is expected to call unbind() once, when the views are torn down.
 */
public class RegVideoShowerActivity_ViewBinding implements Unbinder {
    private RegVideoShowerActivity target;

    /**
     * Each of these fields holds a view that got a click listener, so unbind() can remove exactly
     * those listeners. Views bound only as fields, such as tv_location or ck, are not tracked
     * here.
     */
    private View tvPickViewClick;
    private View tvPickViewZptClick;
    private View btnNextClick;
    private View ivRequestLocationClick;
    private View ivCardPersonClick;
    private View ivCardClick;
    private View ivBusinessLicenseClick;
    private View tvManClick;
    private View tvWomanClick;
    private View containerAddrsClick;
    private View ivBackClick;
    private View btnCancelClick;
    private View containerReferenceClick;

    /**
     * Binds against the window's decor view, so any view in the activity's content tree can be
     * found by id.
     */
    @UiThread
    public RegVideoShowerActivity_ViewBinding(RegVideoShowerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegVideoShowerActivity_ViewBinding(final RegVideoShowerActivity target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'etName'", EditText.class);
        target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
        target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
        // Views that need both a field and a click handler take two steps. findRequiredView
        // fetches the plain View, and castView narrows it to the field's type. The uncast View is
        // then saved and given the listener.
        View viewpv = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
        target.tvPickView = Utils.castView(viewpv, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
        tvPickViewClick = viewpv;
        // A DebouncingOnClickListener drops repeat taps that come in before the previous click has
        // finished being dispatched, so one fast double tap cannot run onViewClicked twice.
        viewpv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same onViewClicked. The activity
                // has to tell the views apart by the id of the View it receives.
                target.onViewClicked(p0);
            }
        });
        View zptview = Utils.findRequiredView(source, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT' and method 'onViewClicked'");
        target.tvPickViewZPT = Utils.castView(zptview, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT'", TextView.class);
        tvPickViewZptClick = zptview;
        zptview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View nextview = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(nextview, R.id.btn_next, "field 'btn_next'", Button.class);
        btnNextClick = nextview;
        nextview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_location only gets a field. Taps on the location row are caught by
        // iv_request_location, the LinearLayout bound just below.
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        View locview = Utils.findRequiredView(source, R.id.iv_request_location, "field 'iv_request_location' and method 'onViewClicked'");
        target.iv_request_location = Utils.castView(locview, R.id.iv_request_location, "field 'iv_request_location'", LinearLayout.class);
        ivRequestLocationClick = locview;
        locview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etAddressZPT = Utils.findRequiredViewAsType(source, R.id.et_address_zpt, "field 'etAddressZPT'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
        target.et_zpt_name = Utils.findRequiredViewAsType(source, R.id.et_zpt_name, "field 'et_zpt_name'", EditText.class);
        View card_person = Utils.findRequiredView(source, R.id.iv_card_person, "field 'ivCardPerson' and method 'onViewClicked'");
        target.ivCardPerson = Utils.castView(card_person, R.id.iv_card_person, "field 'ivCardPerson'", ImageView.class);
        ivCardPersonClick = card_person;
        card_person.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View card_view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
        target.ivCard = Utils.castView(card_view, R.id.iv_card, "field 'ivCard'", ImageView.class);
        ivCardClick = card_view;
        card_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View card_li = Utils.findRequiredView(source, R.id.iv_business_license, "field 'iv_business_license' and method 'onViewClicked'");
        target.iv_business_license = Utils.castView(card_li, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
        ivBusinessLicenseClick = card_li;
        card_li.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ck, tv1 and containerBtns are bound as fields only, with no click handling.
        target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
        View man_view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
        target.tv_man = Utils.castView(man_view, R.id.tv_man, "field 'tv_man'", TextView.class);
        tvManClick = man_view;
        man_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View woman_v = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
        target.tv_woman = Utils.castView(woman_v, R.id.tv_woman, "field 'tv_woman'", TextView.class);
        tvWomanClick = woman_v;
        woman_v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
        target.tv_reference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tv_reference'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        // container_addrs is a FrameLayout but is still clickable, so taps anywhere in the address
        // area go to onViewClicked.
        View Addr_view = Utils.findRequiredView(source, R.id.container_addrs, "field 'container_addrs' and method 'onViewClicked'");
        target.container_addrs = Utils.castView(Addr_view, R.id.container_addrs, "field 'container_addrs'", FrameLayout.class);
        containerAddrsClick = Addr_view;
        Addr_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back, btn_cancel and container_reference are bound for clicks only. The activity has
        // no fields for them, so the saved references here are the only way to reach them again.
        View iv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackClick = iv_back;
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View btn_cancel = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        btnCancelClick = btn_cancel;
        btn_cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View conferenceView = Utils.findRequiredView(source, R.id.container_reference, "method 'onViewClicked'");
        containerReferenceClick = conferenceView;
        conferenceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Callers must invoke this on the UI thread and exactly once. Subclasses that override it must
     * call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        RegVideoShowerActivity target = this.target;
        // A second call throws instead of quietly doing nothing, which brings a double unbind to
        // light.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are, so a failure partway through still leaves
        // this binding marked as unbound.
        this.target = null;

        // Nulls every field the constructor set on the activity, so the activity no longer keeps
        // the view tree alive and any later use of a field fails fast.
        target.container = null;
        target.etName = null;
        target.et_age = null;
        target.etCardId = null;
        target.tvPickView = null;
        target.tvPickViewZPT = null;
        target.btn_next = null;
        target.tv_location = null;
        target.iv_request_location = null;
        target.etAddress = null;
        target.etAddressZPT = null;
        target.etPhone = null;
        target.etNickname = null;
        target.et_zhifubao = null;
        target.et_zpt_name = null;
        target.ivCardPerson = null;
        target.ivCard = null;
        target.iv_business_license = null;
        target.ck = null;
        target.tv1 = null;
        target.containerBtns = null;
        target.tv_man = null;
        target.tv_woman = null;
        target.tv_fee = null;
        target.tv_reference = null;
        target.recycleView = null;
        target.container_addrs = null;

        // Detaches each listener before dropping the view. Each anonymous listener holds the
        // activity, so a view that outlives this binding would otherwise still call into it.
        tvPickViewClick.setOnClickListener(null);
        tvPickViewClick = null;
        tvPickViewZptClick.setOnClickListener(null);
        tvPickViewZptClick = null;
        btnNextClick.setOnClickListener(null);
        btnNextClick = null;
        ivRequestLocationClick.setOnClickListener(null);
        ivRequestLocationClick = null;
        ivCardPersonClick.setOnClickListener(null);
        ivCardPersonClick = null;
        ivCardClick.setOnClickListener(null);
        ivCardClick = null;
        ivBusinessLicenseClick.setOnClickListener(null);
        ivBusinessLicenseClick = null;
        tvManClick.setOnClickListener(null);
        tvManClick = null;
        tvWomanClick.setOnClickListener(null);
        tvWomanClick = null;
        containerAddrsClick.setOnClickListener(null);
        containerAddrsClick = null;
        ivBackClick.setOnClickListener(null);
        ivBackClick = null;
        btnCancelClick.setOnClickListener(null);
        btnCancelClick = null;
        containerReferenceClick.setOnClickListener(null);
        containerReferenceClick = null;
    }
}
