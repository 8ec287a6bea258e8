/*
 * Looks up the activity's views by resource id, stores them in its fields, and wires its back,
 * cancel and next buttons to the activity's onViewClicked through debounced click listeners. The
 * one-argument constructor binds against the window's decor view; the two-argument constructor
 * takes any root view and does all the work. unbind reverses the binding: it nulls each field it
 * set and detaches the three listeners. A binding can be unbound once; a second call finds target
 * already null and throws.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class ExamineBaseShowerActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity's fields; set to null by unbind, which marks the
     * binding as cleared.
     */
    private ExamineBaseShowerActivity target;
    /**
     * The three button views are kept only so unbind can remove the listeners it attached here.
     */
    private View view7f09046a;
    private View view7f09013d;
    private View view7f090159;

    @UiThread
    public ExamineBaseShowerActivity_ViewBinding(ExamineBaseShowerActivity target) {
        // The decor view is the window's root, so lookups search the whole layout; the content
        // view must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamineBaseShowerActivity_ViewBinding(final ExamineBaseShowerActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view has another type; the quoted
        // string names the field in that error.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'etName'", TextView.class);
        target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", TextView.class);
        target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", TextView.class);
        target.tvPickView = Utils.findRequiredViewAsType(source, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", TextView.class);
        target.ivCardPerson = Utils.findRequiredViewAsType(source, R.id.iv_card_person, "field 'ivCardPerson'", ImageView.class);
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
        target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
        target.tv_man = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tv_man'", TextView.class);
        target.tv_woman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tv_woman'", TextView.class);
        target.tv_zhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tv_zhifubao'", TextView.class);
        target.tv_jdzbcnt = Utils.findRequiredViewAsType(source, R.id.tv_jdzbcnt, "field 'tv_jdzbcnt'", TextView.class);
        target.tv_hzjdzbcnt = Utils.findRequiredViewAsType(source, R.id.tv_hzjdzbcnt, "field 'tv_hzjdzbcnt'", TextView.class);
        target.tv_syjdzbcnt = Utils.findRequiredViewAsType(source, R.id.tv_syjdzbcnt, "field 'tv_syjdzbcnt'", TextView.class);
        target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
        target.tv_auditor = Utils.findRequiredViewAsType(source, R.id.tv_auditor, "field 'tv_auditor'", TextView.class);
        target.tv_audittime = Utils.findRequiredViewAsType(source, R.id.tv_audittime, "field 'tv_audittime'", TextView.class);
        target.tv_starproname = Utils.findRequiredViewAsType(source, R.id.tv_starproname, "field 'tv_starproname'", TextView.class);
        target.et_sbyy = Utils.findRequiredViewAsType(source, R.id.et_sbyy, "field 'et_sbyy'", EditText.class);
        target.sp_audit_state = Utils.findRequiredViewAsType(source, R.id.sp_audit_state, "field 'sp_audit_state'", Spinner.class);
        // The local variable is reused for each button, so each view is copied into its own field
        // before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09046a = view;
        // The debouncing listener ignores further clicks until the main thread re-enables clicks,
        // so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three buttons share this one handler, so the activity must tell them apart
                // by the clicked view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view7f09013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        view7f090159 = view;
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
        ExamineBaseShowerActivity target = this.target;
        // Guards against a second unbind, which would otherwise try to detach listeners from views
        // that were already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are touched, so any later call fails at the check above.
        this.target = null;

        // Nulling the fields stops the activity from holding its views once the binding is
        // released.
        target.container = null;
        target.etName = null;
        target.et_age = null;
        target.etCardId = null;
        target.tvPickView = null;
        target.etAddress = null;
        target.etPhone = null;
        target.etNickname = null;
        target.ivCardPerson = null;
        target.ivCard = null;
        target.containerBtns = null;
        target.tv_man = null;
        target.tv_woman = null;
        target.tv_zhifubao = null;
        target.tv_jdzbcnt = null;
        target.tv_hzjdzbcnt = null;
        target.tv_syjdzbcnt = null;
        target.tv_createtime = null;
        target.tv_auditor = null;
        target.tv_audittime = null;
        target.tv_starproname = null;
        target.et_sbyy = null;
        target.sp_audit_state = null;

        // Each listener captures target, so removing it drops the views' reference to the
        // activity; the field is then nulled so this binding holds no views.
        view7f09046a.setOnClickListener(null);
        view7f09046a = null;
        view7f09013d.setOnClickListener(null);
        view7f09013d = null;
        view7f090159.setOnClickListener(null);
        view7f090159 = null;
    }
}
