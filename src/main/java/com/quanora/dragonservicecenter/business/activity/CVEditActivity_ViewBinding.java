/*
 * Connects a CVEditActivity to its layout: it finds every required view, stores text views, edit
 * fields and the two sex icons in the activity's fields, and sends taps on twelve clickable views
 * to the activity's single onViewClicked method. The constructor does all lookups at once and
 * fails fast if the layout lacks a view or gives it the wrong type. The twelve clickable views are
 * also kept here, so that unbind can detach their listeners and then null every field it set,
 * leaving the activity with no references to the view tree.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class CVEditActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in; unbind sets it to null, and that null is how a second unbind
     * call is detected.
     */
    private CVEditActivity target;

    /**
     * Each tappable view is held only so unbind can remove its listener; the activity's fields
     * alone would not cover the eight views that have no field.
     */
    private View clickPickAddress;
    private View clickSexMan;
    private View clickSexWoman;
    private View clickBack;
    private View clickNext;
    private View clickPickNation;
    private View clickPickEducation;
    private View clickPickMarry;
    private View clickPickExpectSalary;
    private View clickPickInsurance;
    private View clickCancel;
    private View clickPickJobType;

    /**
     * Searches the whole window through the decor view, so the activity's content view must
     * already be set or the required lookups find nothing and throw.
     */
    @UiThread
    public CVEditActivity_ViewBinding(CVEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view; all lookups search only below source.
     */
    @UiThread
    public CVEditActivity_ViewBinding(final CVEditActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field in the quoted text, if the id
        // is missing or the view is not of the requested class; nothing is optional here.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
        target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
        target.tv_marry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tv_marry'", TextView.class);
        target.tv_expectsalary = Utils.findRequiredViewAsType(source, R.id.tv_expectsalary, "field 'tv_expectsalary'", TextView.class);
        target.tv_insurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'tv_insurance'", TextView.class);
        target.tv_job_type = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tv_job_type'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        // et_age is filled from the view whose id is tv_age, so that view must be an EditText in
        // the layout for the cast to succeed.
        target.et_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'et_age'", EditText.class);
        target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", EditText.class);
        target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
        target.et_medicalhis = Utils.findRequiredViewAsType(source, R.id.et_medicalhis, "field 'et_medicalhis'", EditText.class);
        target.et_major = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'et_major'", EditText.class);
        target.et_technical = Utils.findRequiredViewAsType(source, R.id.et_technical, "field 'et_technical'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_domicile = Utils.findRequiredViewAsType(source, R.id.et_domicile, "field 'et_domicile'", EditText.class);
        target.et_work_info = Utils.findRequiredViewAsType(source, R.id.et_work_info, "field 'et_work_info'", EditText.class);
        target.et_evaluation = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'et_evaluation'", EditText.class);

        // One local is reused for every clickable view; it is copied into its own field before
        // being reassigned, or unbind could not reach the earlier views.
        View view;
        // The view is found first without a type so the same instance can be cast for the field
        // and also kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_pick_address, "field 'tv_pick_address' and method 'onViewClicked'");
        target.tv_pick_address = Utils.castView(view, R.id.tv_pick_address, "field 'tv_pick_address'", TextView.class);
        clickPickAddress = view;
        // All listeners forward to the same onViewClicked, so the activity must tell the views
        // apart by v.getId(); DebouncingOnClickListener drops rapid repeat taps before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both sex icons are stored in the activity and are clickable, so the activity can switch
        // their images when one is chosen.
        view = Utils.findRequiredView(source, R.id.iv_sex_man, "field 'ivSexMan' and method 'onViewClicked'");
        target.ivSexMan = Utils.castView(view, R.id.iv_sex_man, "field 'ivSexMan'", ImageView.class);
        clickSexMan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sex_woman, "field 'ivSexWoman' and method 'onViewClicked'");
        target.ivSexWoman = Utils.castView(view, R.id.iv_sex_woman, "field 'ivSexWoman'", ImageView.class);
        clickSexWoman = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back, next, cancel and the picker containers have no activity field; they exist here
        // only to route clicks.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        clickBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        clickNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The container_pick_* rows are the tap targets for the pickers; the matching tv_* text
        // views bound above show the picked value.
        view = Utils.findRequiredView(source, R.id.container_pick_nation, "method 'onViewClicked'");
        clickPickNation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.container_pick_education, "method 'onViewClicked'");
        clickPickEducation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.container_pick_marry, "method 'onViewClicked'");
        clickPickMarry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.container_pick_expectsalary, "method 'onViewClicked'");
        clickPickExpectSalary = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.container_pick_insurance, "method 'onViewClicked'");
        clickPickInsurance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        clickCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.container_pick_job_type, "method 'onViewClicked'");
        clickPickJobType = view;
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
        CVEditActivity target = this.target;
        // A second call finds target already null and throws instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that the binding no longer holds the activity
        // even while the rest of the method runs.
        this.target = null;

        // Nulls every view field that the constructor set on the activity, so the activity no
        // longer holds the views after unbinding.
        target.tv_title = null;
        target.tv_nation = null;
        target.tv_education = null;
        target.tv_marry = null;
        target.tv_expectsalary = null;
        target.tv_insurance = null;
        target.tv_job_type = null;
        target.et_name = null;
        target.et_age = null;
        target.et_height = null;
        target.et_weight = null;
        target.et_medicalhis = null;
        target.et_major = null;
        target.et_technical = null;
        target.et_address = null;
        target.et_phone = null;
        target.et_domicile = null;
        target.et_work_info = null;
        target.et_evaluation = null;
        target.tv_pick_address = null;
        target.ivSexMan = null;
        target.ivSexWoman = null;
        // Each tap target gets a null listener first, so a late click cannot reach onViewClicked
        // on a torn-down activity, and only then is its reference dropped.
        clickPickAddress.setOnClickListener(null);
        clickPickAddress = null;
        clickSexMan.setOnClickListener(null);
        clickSexMan = null;
        clickSexWoman.setOnClickListener(null);
        clickSexWoman = null;
        clickBack.setOnClickListener(null);
        clickBack = null;
        clickNext.setOnClickListener(null);
        clickNext = null;
        clickPickNation.setOnClickListener(null);
        clickPickNation = null;
        clickPickEducation.setOnClickListener(null);
        clickPickEducation = null;
        clickPickMarry.setOnClickListener(null);
        clickPickMarry = null;
        clickPickExpectSalary.setOnClickListener(null);
        clickPickExpectSalary = null;
        clickPickInsurance.setOnClickListener(null);
        clickPickInsurance = null;
        clickCancel.setOnClickListener(null);
        clickCancel = null;
        clickPickJobType.setOnClickListener(null);
        clickPickJobType = null;
    }
}
