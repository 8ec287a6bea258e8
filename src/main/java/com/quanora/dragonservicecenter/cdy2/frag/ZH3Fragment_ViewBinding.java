/*
 * Fills ZH3Fragment's annotated fields with views found in the inflated layout and sends clicks on
 * img, wv_video, iv_clear and guanbiImg to its onViewClicked. unbind reverses all of this and may
 * run only once.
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

public class ZH3Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind can be detected.
   */
  private ZH3Fragment target;

  /**
   * The views given click listeners are kept so that unbind can remove those listeners.
   */
  private View imgView;
  private View wvVideoView;
  private View ivClearView;
  private View guanbiImgView;

  @UiThread
  public ZH3Fragment_ViewBinding(final ZH3Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the quoted text names the field in that
    // error.
    target.mBg = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mParent = Utils.findRequiredView(source, R.id.parent, "field 'mParent'");
    view = Utils.findRequiredView(source, R.id.img, "field 'mPhotoView' and method 'onViewClicked'");
    // castView checks that the found view really is a PhotoView before assigning it.
    target.mPhotoView = Utils.castView(view, R.id.img, "field 'mPhotoView'", PhotoView.class);
    imgView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled.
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
    // guanbiImg has no field, only a click listener.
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
    ZH3Fragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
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

    // Removing the listeners drops the anonymous classes' references to the fragment.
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
