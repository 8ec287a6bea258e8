/*
 * Binds an activity's views to its fields and routes its clicks to the activity. The two-argument
 * constructor looks up the search field, refresh layout, list, the bg and parent views and the
 * PhotoView. It then gives eleven views, img and ten others that have no field, a debouncing
 * listener that calls target.onClick. The one-argument form uses the window's decor view as the
 * search root. unbind clears the fields and the listeners once; a repeated call throws
 * IllegalStateException.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.image.PhotoView;

public class ACJCGWActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private ACJCGWActivity target;

  /**
   * Same view as target.mPhotoView; it is kept here so its listener can be removed in unbind.
   */
  private View imgView;

  /**
   * guanbiImg has no field on the activity, so this reference is the only way unbind can reach it;
   * the same holds for the views declared below.
   */
  private View guanbiImgView;

  private View ivLeftView;

  private View scjcTxtView;

  private View scjcTxt3View;

  private View gwfbImgView;

  private View tv477View;

  private View tcYc77View;

  private View llmTxtView;

  private View cw120TxtView;

  private View tvLmView;

  @UiThread
  public ACJCGWActivity_ViewBinding(ACJCGWActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found; if the
    // layout is not set yet, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ACJCGWActivity_ViewBinding(final ACJCGWActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
    // Looked up without a type, so mBg and mParent stay plain View.
    target.mBg = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mParent = Utils.findRequiredView(source, R.id.parent, "field 'mParent'");
    // The error text names both the field and the handler because img is stored and also made
    // clickable.
    view = Utils.findRequiredView(source, R.id.img, "field 'mPhotoView' and method 'onClick'");
    target.mPhotoView = Utils.castView(view, R.id.img, "field 'mPhotoView'", PhotoView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same onClick, so it has to branch on p0's id.
        target.onClick(p0);
      }
    });
    // Only a listener is attached here; the view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.guanbiImg, "method 'onClick'");
    guanbiImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scjcTxt, "method 'onClick'");
    scjcTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scjcTxt3, "method 'onClick'");
    scjcTxt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gwfbImg, "method 'onClick'");
    gwfbImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_477, "method 'onClick'");
    tv477View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_yc77, "method 'onClick'");
    tcYc77View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llmTxt, "method 'onClick'");
    llmTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cw120Txt, "method 'onClick'");
    cw120TxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lm, "method 'onClick'");
    tvLmView = view;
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
    ACJCGWActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.mRefresh = null;
    target.rvGoods = null;
    target.mBg = null;
    target.mParent = null;
    // Only these six views have fields on the activity; the click-only views are handled by the
    // listener removal below.
    target.mPhotoView = null;

    // The listeners capture target, so removing them drops the views' link back to the activity.
    imgView.setOnClickListener(null);
    imgView = null;
    guanbiImgView.setOnClickListener(null);
    guanbiImgView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    scjcTxtView.setOnClickListener(null);
    scjcTxtView = null;
    scjcTxt3View.setOnClickListener(null);
    scjcTxt3View = null;
    gwfbImgView.setOnClickListener(null);
    gwfbImgView = null;
    tv477View.setOnClickListener(null);
    tv477View = null;
    tcYc77View.setOnClickListener(null);
    tcYc77View = null;
    llmTxtView.setOnClickListener(null);
    llmTxtView = null;
    cw120TxtView.setOnClickListener(null);
    cw120TxtView = null;
    tvLmView.setOnClickListener(null);
    tvLmView = null;
  }
}
