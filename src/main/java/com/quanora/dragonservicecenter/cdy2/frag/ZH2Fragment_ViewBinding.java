/*
 * Connects ZH2Fragment's annotated fields to views in the inflated layout and routes clicks on the
 * video and on the close button to onViewClicked. The constructor runs when the fragment binds its
 * view. unbind clears every field and listener the constructor set, and throws if it is called a
 * second time.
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

public class ZH2Fragment_ViewBinding implements Unbinder {
    private ZH2Fragment target;
    /**
     * Kept so unbind can remove the click listeners attached in the constructor.
     */
    private View viewWvVideo;
    private View viewIvClear;

    @UiThread
    public ZH2Fragment_ViewBinding(final ZH2Fragment target, View source) {
        this.target = target;
        View view;
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        // findRequiredView fails if the id is missing from the layout; the field and the click
        // handler share this single lookup.
        view = Utils.findRequiredView(source, R.id.wv_video, "field 'wv_video' and method 'onViewClicked'");
        target.wv_video = Utils.castView(view, R.id.wv_video, "field 'wv_video'", VideoView.class);
        viewWvVideo = view;
        // DebouncingOnClickListener ignores rapid repeated clicks before forwarding them to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        viewIvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZH2Fragment target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.rvGoods = null;
        target.wv_video = null;
        target.iv_clear = null;
        target.rl_video = null;

        // Removing the listeners drops their captured reference to the fragment, so the views no
        // longer hold it after unbinding.
        viewWvVideo.setOnClickListener(null);
        viewWvVideo = null;
        viewIvClear.setOnClickListener(null);
        viewIvClear = null;
    }
}
