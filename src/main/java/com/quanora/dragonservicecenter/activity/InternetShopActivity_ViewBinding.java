/*
 * Binds InternetShopActivity's views and clicks in the ButterKnife style. The constructor looks up
 * each required view under source, casts it to its declared type and assigns it to the activity
 * field of the same role. For tv_back, btn_next, rl_pick_view and et_sex it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses all of this, and may
 * run only once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class InternetShopActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private InternetShopActivity target;

    /**
     * Clickable views are kept so unbind can detach their listeners after the activity fields are
     * cleared.
     */
    private View viewTvBack;
    private View viewBtnNext;
    private View viewRlPickView;
    private View viewEtSex;

    @UiThread
    public InternetShopActivity_ViewBinding(InternetShopActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set with
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InternetShopActivity_ViewBinding(final InternetShopActivity target, View source) {
        this.target = target;

        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);

        // The description string names the field and method for the error that findRequiredView
        // raises when the id is missing from the layout.
        View viewTvBackView = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(viewTvBackView, R.id.tv_back, "field 'tvBack'", TextView.class);
        viewTvBack = viewTvBackView;
        // DebouncingOnClickListener ignores further clicks until a posted reset runs on the main
        // thread. A fast double tap on btn_next therefore reaches onViewClicked once.
        viewTvBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View viewBtnNextView = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(viewBtnNextView, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = viewBtnNextView;
        viewBtnNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View viewRlPickViewView = Utils.findRequiredView(source, R.id.rl_pick_view, "field 'rlPickView' and method 'onViewClicked'");
        target.rlPickView = Utils.castView(viewRlPickViewView, R.id.rl_pick_view, "field 'rlPickView'", RelativeLayout.class);
        viewRlPickView = viewRlPickViewView;
        viewRlPickViewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Views without click handling are only looked up and cast.
        target.tvPickView = Utils.findRequiredViewAsType(source, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etNetShopName = Utils.findRequiredViewAsType(source, R.id.et_netShopName, "field 'etNetShopName'", EditText.class);
        target.etZhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'etZhifubao'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);

        // et_sex is an EditText that opens the sex dialog when clicked instead of being typed
        // into.
        View viewEtSexView = Utils.findRequiredView(source, R.id.et_sex, "field 'etSex' and method 'onViewClicked'");
        target.etSex = Utils.castView(viewEtSexView, R.id.et_sex, "field 'etSex'", EditText.class);
        viewEtSex = viewEtSexView;
        viewEtSexView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
        target.etDpms = Utils.findRequiredViewAsType(source, R.id.et_dpms, "field 'etDpms'", EditText.class);
        // llZhifubao and rl are bound so onCreate can hide them for role "16".
        target.llZhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InternetShopActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1 = null;
        target.tvBack = null;
        target.btnNext = null;
        target.rlPickView = null;
        target.tvPickView = null;
        target.etPhone = null;
        target.etNetShopName = null;
        target.etZhifubao = null;
        target.etName = null;
        target.etSex = null;
        target.etAge = null;
        target.checkBox = null;
        target.etDpms = null;
        target.llZhifubao = null;
        target.rl = null;

        // The listeners are removed as well as the references, since they capture target and would
        // otherwise keep forwarding clicks to it.
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewRlPickView.setOnClickListener(null);
        viewRlPickView = null;
        viewEtSex.setOnClickListener(null);
        viewEtSex = null;
    }
}
