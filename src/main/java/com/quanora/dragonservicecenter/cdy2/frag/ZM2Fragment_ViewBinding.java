/*
 * Connects ZM2Fragment's annotated fields and click handler to views in a given view tree, and
 * undoes that in unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. Both clickable views forward to the same
 * onViewClicked, which tells them apart by id. unbind clears the target's view fields and the
 * listeners, and it may be called only once.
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

public class ZM2Fragment_ViewBinding implements Unbinder {
  private ZM2Fragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View wvVideoClickable;
  private View ivClearClickable;

  @UiThread
  public ZM2Fragment_ViewBinding(final ZM2Fragment target, View source) {
    this.target = target;

    // Required lookups fail with an exception naming the field if the id is absent or the view has
    // the wrong type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.wv_video, "field 'wv_video' and method 'onViewClicked'");
    target.wv_video = Utils.castView(view, R.id.wv_video, "field 'wv_video'", VideoView.class);
    wvVideoClickable = view;
    // DebouncingOnClickListener ignores rapid repeat taps before forwarding the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearClickable = view;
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
    ZM2Fragment target = this.target;
    // A second unbind throws, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it holds no views after unbinding.
    target.mRefresh = null;
    target.rvGoods = null;
    target.wv_video = null;
    target.iv_clear = null;
    target.rl_video = null;

    wvVideoClickable.setOnClickListener(null);
    wvVideoClickable = null;
    ivClearClickable.setOnClickListener(null);
    ivClearClickable = null;
  }
}
