/*
 * Connects All3Fragment to its inflated layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it in the fragment, and sends clicks on the image,
 * video, clear and close views to onViewClicked through debouncing listeners. unbind undoes this:
 * it nulls the fragment's view fields and detaches those listeners so the fragment no longer
 * refers to the layout.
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

public class All3Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private All3Fragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewImg;

  private View viewWvVideo;

  private View viewIvClear;

  private View viewGuanbiImg;

  @UiThread
  public All3Fragment_ViewBinding(final All3Fragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout; the message names the field it
    // was meant for.
    target.mBg = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mParent = Utils.findRequiredView(source, R.id.parent, "field 'mParent'");
    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'mPhotoView' and method 'onViewClicked'");
    // castView throws if the found view is not a PhotoView.
    target.mPhotoView = Utils.castView(view, R.id.img, "field 'mPhotoView'", PhotoView.class);
    viewImg = view;
    // A debouncing listener drops a second click that arrives in quick succession, so
    // onViewClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wv_video, "field 'wv_video' and method 'onViewClicked'");
    target.wv_video = Utils.castView(view, R.id.wv_video, "field 'wv_video'", VideoView.class);
    viewWvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.guanbiImg, "field 'guanbiImg' and method 'onViewClicked'");
    target.guanbiImg = Utils.castView(view, R.id.guanbiImg, "field 'guanbiImg'", ImageView.class);
    viewGuanbiImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    All3Fragment target = this.target;
    // A second call to unbind throws instead of clearing twice.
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
    target.guanbiImg = null;

    // Detaching the listeners releases the anonymous classes that hold target.
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewWvVideo.setOnClickListener(null);
    viewWvVideo = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewGuanbiImg.setOnClickListener(null);
    viewGuanbiImg = null;
  }
}
