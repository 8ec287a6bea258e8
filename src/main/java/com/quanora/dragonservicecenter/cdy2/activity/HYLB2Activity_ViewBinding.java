/*
 * Connects six view fields of HYLB2Activity and seven click targets to views found under a layout
 * root, and reverses all of it in unbind. Each click target gets a DebouncingOnClickListener that
 * forwards to target.onClick, where the view id chooses the action. The clicked views are kept in
 * fields so unbind can detach their listeners.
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

public class HYLB2Activity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as already released.
     */
    private HYLB2Activity target;

    private View view7f09055e;
    private View view7f0908be;
    private View view7f090280;
    private View view7f09083a;
    private View view7f0908ed;
    private View view7f090641;
    private View view7f09059a;

    @UiThread
    public HYLB2Activity_ViewBinding(HYLB2Activity target) {
        // Without a given root, lookups search the window's decor view, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HYLB2Activity_ViewBinding(final HYLB2Activity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field if the id is missing from the
        // layout or the view has a different type.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
        target.fqTxt = Utils.findRequiredViewAsType(source, R.id.fqTxt, "field 'fqTxt'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.mnImg = Utils.findRequiredViewAsType(source, R.id.mnImg, "field 'mnImg'", ImageView.class);
        target.shuliangRel = Utils.findRequiredViewAsType(source, R.id.shuliangRel, "field 'shuliangRel'", RelativeLayout.class);
        // Click targets are looked up as plain views because only their listeners are needed.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        view7f09055e = view;
        // Repeat clicks in quick succession are ignored before the view is passed to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view7f0908be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cw120Txt, "method 'onClick'");
        view7f090280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tc_yc77, "method 'onClick'");
        view7f0908ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_477, "method 'onClick'");
        view7f090641 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yjhyTxt, "method 'onClick'");
        view7f09083a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.szsqTxt, "method 'onClick'");
        view7f09059a = view;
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
        // A local copy is kept so the activity's fields can still be cleared after this.target is
        // set to null.
        HYLB2Activity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields leaves the activity holding no views from the released layout.
        target.mRefresh = null;
        target.rvGoods = null;
        target.fqTxt = null;
        target.et_search = null;
        target.mnImg = null;
        target.shuliangRel = null;

        // Each listener is removed before its field is cleared; the listener holds the activity,
        // so leaving it attached would keep the activity reachable from the view.
        view7f09055e.setOnClickListener(null);
        view7f09055e = null;
        view7f0908be.setOnClickListener(null);
        view7f0908be = null;
        view7f090280.setOnClickListener(null);
        view7f090280 = null;
        view7f0908ed.setOnClickListener(null);
        view7f0908ed = null;
        view7f090641.setOnClickListener(null);
        view7f090641 = null;
        view7f09083a.setOnClickListener(null);
        view7f09083a = null;
        view7f09059a.setOnClickListener(null);
        view7f09059a = null;
    }
}
