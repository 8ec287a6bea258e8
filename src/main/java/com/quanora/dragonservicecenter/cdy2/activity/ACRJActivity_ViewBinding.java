/*
 * Binds ACRJActivity's views and click handlers to ids in a given root view, in the pattern
 * ButterKnife bindings use. The constructor looks up each required view, assigns five activity
 * fields and routes clicks on three views to the activity's onClick. unbind reverses all of it.
 * The binding holds the target until unbind, which may run only once.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.image.PhotoView;

public class ACRJActivity_ViewBinding implements Unbinder {
  private ACRJActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View imgView;

  private View ivLeftView;

  private View guanbiImgView;

  @UiThread
  public ACRJActivity_ViewBinding(ACRJActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACRJActivity_ViewBinding(final ACRJActivity target, View source) {
    this.target = target;

    View view;
    target.mBg = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mParent = Utils.findRequiredView(source, R.id.parent, "field 'mParent'");
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.img, "field 'mPhotoView' and method 'onClick'");
    target.mPhotoView = Utils.castView(view, R.id.img, "field 'mPhotoView'", PhotoView.class);
    imgView = view;
    // Debouncing listeners drop a click that arrives right after another, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanbiImg, "method 'onClick'");
    guanbiImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ACRJActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mParent = null;
    target.mPhotoView = null;
    target.mRefresh = null;
    target.rvGoods = null;

    imgView.setOnClickListener(null);
    imgView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    guanbiImgView.setOnClickListener(null);
    guanbiImgView = null;
  }
}
