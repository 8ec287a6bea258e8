/*
 * Connects ZM3Fragment's bound fields and its onViewClicked handler to views inside the inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id in source,
 * failing with the quoted field or method description if it is absent, and casts it when the field
 * needs a specific type. For img, wv_video, iv_clear and guanbiImg it keeps the view and sets a
 * debouncing click listener that forwards to target.onViewClicked. unbind may be called once; it
 * nulls the fragment's fields and removes those listeners.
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
import com.quanora.dragonservicecenter.cdy2.image.PhotoView;

/** @noinspection ALL*/
public class ZM3Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private ZM3Fragment target;

  /**
   * Each of these views is kept only so unbind can remove its click listener.
   */
  private View imgView;

  private View guanbiImgView;

  private View ivClearView;

  private View wvVideoView;

  @UiThread
  public ZM3Fragment_ViewBinding(final ZM3Fragment target, View source) {
    this.target = target;

    View view;
    target.mBg = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mParent = Utils.findRequiredView(source, R.id.parent, "field 'mParent'");
    view = Utils.findRequiredView(source, R.id.img, "field 'mPhotoView' and method 'onViewClicked'");
    target.mPhotoView = Utils.castView(view, R.id.img, "field 'mPhotoView'", PhotoView.class);
    imgView = view;
    // Debouncing ignores further clicks that arrive in quick succession, so one tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wv_video, "field 'wv_video' and method 'onViewClicked'");
    target.wv_video = Utils.castView(view, R.id.wv_video, "field 'wv_video'", VideoView.class);
    wvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    // guanbiImg has no field on the fragment, only the click handler.
    view = Utils.findRequiredView(source, R.id.guanbiImg, "method 'onViewClicked'");
    guanbiImgView = view;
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
    ZM3Fragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mParent = null;
    target.mPhotoView = null;
    target.mRefresh = null;
    target.rvGoods = null;
    target.wv_video = null;
    target.iv_clear = null;
    target.rl_video = null;

    // Removing the listeners drops their references to the fragment held by these views.
    imgView.setOnClickListener(null);
    imgView = null;
    wvVideoView.setOnClickListener(null);
    wvVideoView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    guanbiImgView.setOnClickListener(null);
    guanbiImgView = null;
  }
}
