/*
 * Binds SW2Fragment's annotated fields in ButterKnife style: the constructor finds each id in the
 * inflated view, casts it into the matching field, and gives the video and close views debounced
 * click listeners that forward to onViewClicked. unbind nulls those fields and removes the
 * listeners. It can run only once for each binding.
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

public class SW2Fragment_ViewBinding implements Unbinder {
  private SW2Fragment target;

  /**
   * These two clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View wvVideoView;
  private View ivClearView;

  @UiThread
  public SW2Fragment_ViewBinding(final SW2Fragment target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    // findRequiredView fails if the id is absent; the description names both the field and the
    // click method so the error points at them.
    view = Utils.findRequiredView(source, R.id.wv_video, "field 'wv_video' and method 'onViewClicked'");
    target.wv_video = Utils.castView(view, R.id.wv_video, "field 'wv_video'", VideoView.class);
    wvVideoView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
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
    SW2Fragment target = this.target;
    // A second unbind throws instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvGoods = null;
    target.wv_video = null;
    target.iv_clear = null;
    target.rl_video = null;

    // Removing the listeners drops the views' references back to the fragment.
    wvVideoView.setOnClickListener(null);
    wvVideoView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
