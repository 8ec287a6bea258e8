/*
 * Binds a GLRJActivity's background, parent, photo, refresh layout and list fields to views in its
 * window. Clicks on the photo, iv_left and guanbiImg are all sent to the activity's single
 * onClick. unbind reverses all of this. Construction must run on the UI thread after the layout
 * has been set, because each required lookup throws if its id is missing or the view has the wrong
 * type. unbind may be called once only.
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

public class GLRJActivity_ViewBinding implements Unbinder {
  private GLRJActivity target;

  /**
   * Held so that unbind can detach the photo's listener after it has already nulled
   * target.mPhotoView.
   */
  private View imgView;

  private View ivLeftView;

  private View guanbiImgView;

  @UiThread
  public GLRJActivity_ViewBinding(GLRJActivity target) {
    // Views are looked up from the whole window decor, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GLRJActivity_ViewBinding(final GLRJActivity target, View source) {
    this.target = target;

    target.mBg = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mParent = Utils.findRequiredView(source, R.id.parent, "field 'mParent'");
    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'mPhotoView' and method 'onClick'");
    target.mPhotoView = Utils.castView(view, R.id.img, "field 'mPhotoView'", PhotoView.class);
    imgView = view;
    // The debouncing wrapper ignores repeat clicks until its posted reset runs, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
    // This view has no field in the activity and only its listener is bound. The local variable is
    // reused for each lookup.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanbiImg, "method 'onClick'");
    guanbiImgView = view;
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
    GLRJActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mParent = null;
    target.mPhotoView = null;
    target.mRefresh = null;
    target.rvGoods = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the inner listener classes.
    imgView.setOnClickListener(null);
    imgView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    guanbiImgView.setOnClickListener(null);
    guanbiImgView = null;
  }
}
