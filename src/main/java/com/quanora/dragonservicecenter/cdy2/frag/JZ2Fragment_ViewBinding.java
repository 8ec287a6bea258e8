/*
 * Connects JZ2Fragment's five view fields to their views, looking each up as a required view of
 * the expected type. For wv_video and iv_clear it also installs click listeners that forward to
 * onViewClicked. Those two views are kept in view7f090e0f and view7f090486 so that unbind can
 * detach their listeners after clearing the fragment's fields. unbind can run only once, because
 * the target is set to null on the first call.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class JZ2Fragment_ViewBinding implements Unbinder {
    private JZ2Fragment target;

    /**
     * Holds the wv_video view so that its click listener can be removed in unbind.
     */
    private View view7f090e0f;

    /**
     * Holds the iv_clear view so that its click listener can be removed in unbind.
     */
    private View view7f090486;

    @UiThread
    public JZ2Fragment_ViewBinding(final JZ2Fragment target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.wv_video, "field 'wv_video' and method 'onViewClicked'");
        target.wv_video = Utils.castView(view, R.id.wv_video, "field 'wv_video'", VideoView.class);
        view7f090e0f = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding the click to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        view7f090486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JZ2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.rvGoods = null;
        target.wv_video = null;
        target.iv_clear = null;
        target.rl_video = null;

        // The listeners are detached so that the views no longer call into the fragment after
        // unbinding.
        view7f090e0f.setOnClickListener(null);
        view7f090e0f = null;
        view7f090486.setOnClickListener(null);
        view7f090486 = null;
    }
}
