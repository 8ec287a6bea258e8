/*
 * Connects the CV details screen's views to the activity's fields by id and sends taps on iv_back
 * to onViewClicked with the tapped view. Only iv_back gets a listener here; btn_1 and btn_2 are
 * just stored, and their click behaviour is set by the activity after a load. unbind nulls the
 * fields and the back listener, and only the first call succeeds.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class CVDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; that null is how a repeat unbind is detected.
     */
    private CVDetailsActivity target;
    /**
     * Kept only so unbind can detach the back listener.
     */
    private View              ivBack;

    @UiThread
    public CVDetailsActivity_ViewBinding(CVDetailsActivity target) {
        // Looks up the views from the window's decor view, so the activity must have called
        // setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CVDetailsActivity_ViewBinding(final CVDetailsActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has a different type, naming the
        // field in the message, so a layout change that drops or retypes a view fails at bind time
        // instead of on first use.
        target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
        target.btn_1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn_1'", ImageView.class);
        target.btn_2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn_2'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_job_name = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tv_job_name'",
                TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
        target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.tv_medicalhis = Utils.findRequiredViewAsType(source, R.id.tv_medicalhis, "field 'tv_medicalhis'",
                TextView.class);
        target.tv_educational = Utils.findRequiredViewAsType(source, R.id.tv_educational, "field 'tv_educational'",
                TextView.class);
        target.tv_professional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'tv_professional'",
                TextView.class);
        target.tv_techtitle = Utils.findRequiredViewAsType(source, R.id.tv_techtitle, "field 'tv_techtitle'",
                TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'",
                TextView.class);
        target.tv_domicile = Utils.findRequiredViewAsType(source, R.id.tv_domicile, "field 'tv_domicile'",
                TextView.class);
        target.tv_ismarriage = Utils.findRequiredViewAsType(source, R.id.tv_ismarriage, "field 'tv_ismarriage'",
                TextView.class);
        target.tv_insurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'tv_insurance'",
                TextView.class);
        target.tv_workhis = Utils.findRequiredViewAsType(source, R.id.tv_workhis, "field 'tv_workhis'",
                TextView.class);
        target.tv_evaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tv_evaluation'",
                TextView.class);
        target.tv_time_pre = Utils.findRequiredViewAsType(source, R.id.tv_time_pre, "field 'tv_time_pre'",
                TextView.class);
        target.tv_job_type = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tv_job_type'",
                TextView.class);
        // The job row container is bound so the activity can show it when a job name is passed.
        target.container_job_name = Utils.findRequiredViewAsType(source, R.id.container_job_name,
                "field 'container_job_name'", LinearLayout.class);
        View view;
        // The message names the handler, not a field, because this view is not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBack = view;
        // Debouncing ignores repeat taps until the listener re-enables itself on the main thread,
        // so a quick double tap gives one onViewClicked call.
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
        CVDetailsActivity target = this.target;
        // Read into a local first so the fields can be cleared through it after this.target is
        // nulled; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field set in the constructor is cleared here; a view bound there but not cleared
        // here would keep its reference after unbind.
        target.iv_sex = null;
        target.btn_1 = null;
        target.btn_2 = null;
        target.tvTitle = null;
        target.tv_job_name = null;
        target.tv_money = null;
        target.tv_time = null;
        target.tv_name = null;
        target.tv_age = null;
        target.tv_nation = null;
        target.tv_height = null;
        target.tv_weight = null;
        target.tv_medicalhis = null;
        target.tv_educational = null;
        target.tv_professional = null;
        target.tv_techtitle = null;
        target.tv_address = null;
        target.tv_domicile = null;
        target.tv_ismarriage = null;
        target.tv_insurance = null;
        target.tv_workhis = null;
        target.tv_evaluation = null;
        target.tv_time_pre = null;
        target.tv_job_type = null;
        target.container_job_name = null;
        // The listener is removed before the reference is dropped, which needs ivBack to be
        // non-null, as it is after a successful constructor.
        ivBack.setOnClickListener(null);
        ivBack = null;
    }
}
