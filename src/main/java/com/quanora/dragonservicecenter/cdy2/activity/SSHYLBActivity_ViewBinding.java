/*
 * Connects SSHYLBActivity's annotated fields and its onClick method to the inflated layout. The
 * constructor looks up six views by id and stores them in the activity's fields. It then attaches
 * a DebouncingOnClickListener to seven clickable views, each forwarding to target.onClick, where a
 * switch on the view id picks the action. unbind reverses this by nulling the fields and detaching
 * the listeners, and a second call throws IllegalStateException.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class SSHYLBActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks bindings that have already been cleared.
     */
    private SSHYLBActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View ivSearchView;
    private View tvBackView;
    private View cw120TxtView;
    private View tcYc77View;
    private View tv477View;
    private View yjhyTxtView;
    private View hylbTxtView;

    @UiThread
    public SSHYLBActivity_ViewBinding(SSHYLBActivity target) {
        // Searches from the window's decor view, so ids resolve across the whole activity content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SSHYLBActivity_ViewBinding(final SSHYLBActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field if the id is missing or the
        // view has the wrong type.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
        target.fqTxt = Utils.findRequiredViewAsType(source, R.id.fqTxt, "field 'fqTxt'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.mnImg = Utils.findRequiredViewAsType(source, R.id.mnImg, "field 'mnImg'", ImageView.class);
        target.shuliangRel = Utils.findRequiredViewAsType(source, R.id.shuliangRel, "field 'shuliangRel'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        ivSearchView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cw120Txt, "method 'onClick'");
        cw120TxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tc_yc77, "method 'onClick'");
        tcYc77View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_477, "method 'onClick'");
        tv477View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yjhyTxt, "method 'onClick'");
        yjhyTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hylbTxt, "method 'onClick'");
        hylbTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field cleared first, so any later unbind call
        // hits the exception above.
        SSHYLBActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.rvGoods = null;
        target.fqTxt = null;
        target.et_search = null;
        target.mnImg = null;
        target.shuliangRel = null;

        // Detaching each listener drops the reference from the view back to the activity.
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        cw120TxtView.setOnClickListener(null);
        cw120TxtView = null;
        tcYc77View.setOnClickListener(null);
        tcYc77View = null;
        tv477View.setOnClickListener(null);
        tv477View = null;
        yjhyTxtView.setOnClickListener(null);
        yjhyTxtView = null;
        hylbTxtView.setOnClickListener(null);
        hylbTxtView = null;
    }
}
