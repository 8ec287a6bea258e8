/*
 * Looks up the fragment's views by id and assigns them to its fields, and routes clicks on the
 * picture, video, close-video and close-picture views to onViewClicked. The constructor throws
 * through Utils when a required view is missing or has the wrong type. unbind clears the fields
 * and listeners and may run only once.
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

public class JZ3Fragment_ViewBinding implements Unbinder {
  private JZ3Fragment target;

  /**
   * The click-bound views are kept so that unbind can detach their listeners.
   */
  private View imgView;

  private View wvVideoView;

  private View ivClearView;

  private View guanbiImgView;

  @UiThread
  public JZ3Fragment_ViewBinding(final JZ3Fragment target, View source) {
    this.target = target;

    target.mBg = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mParent = Utils.findRequiredView(source, R.id.parent, "field 'mParent'");
    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'mPhotoView' and method 'onViewClicked'");
    target.mPhotoView = Utils.castView(view, R.id.img, "field 'mPhotoView'", PhotoView.class);
    imgView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wv_video, "field 'wv_video' and method 'onViewClicked'");
    target.wv_video = Utils.castView(view, R.id.wv_video, "field 'wv_video'", VideoView.class);
    wvVideoView = view;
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
    // guanbiImg is bound only for its click, with no matching field in the fragment.
    view = Utils.findRequiredView(source, R.id.guanbiImg, "method 'onViewClicked'");
    guanbiImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JZ3Fragment target = this.target;
    // A second unbind throws, because the first one set target to null.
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

    // Removing the listeners drops the views' references to the bound fragment.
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
