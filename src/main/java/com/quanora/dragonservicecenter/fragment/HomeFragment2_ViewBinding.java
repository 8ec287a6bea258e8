/*
 * Looks up the views of HomeFragment2's layout inside a given root view and stores them in the
 * fragment's fields. It also sends taps on five views (the more icon, search and three home
 * images) to the fragment's single onClick method. The constructor does all the binding at once.
 * unbind later reverses it, nulling the fragment's fields and detaching every listener it set, and
 * may be called only once per instance.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.quanora.dragonservicecenter.R;

public class HomeFragment2_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HomeFragment2 target;

  /**
   * Kept only so unbind can remove this view's click listener; the other View fields below serve
   * the same purpose.
   */
  private View ivMoreView;

  private View tvSearchView;

  private View imHom1View;

  private View imHom2View;

  private View imHom3View;

  @UiThread
  public HomeFragment2_ViewBinding(final HomeFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent from source or the view has the wrong type, so a layout change fails at bind time
    // rather than later.
    target.bannerType = Utils.findRequiredViewAsType(source, R.id.banner_type, "field 'bannerType'", BGABanner.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    // iv_more is both a field and a click target, so it is fetched once as a plain View, cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // Every listener forwards to the same target.onClick, so telling the tapped views apart is
    // left to onClick via the clicked view. The debouncing base drops repeat taps that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // tv_search has no field in the fragment and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_hom1, "method 'onClick'");
    imHom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_hom2, "method 'onClick'");
    imHom2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_hom3, "method 'onClick'");
    imHom3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Works only once, since a second call finds target already cleared and throws. Subclasses
   * overriding it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerType = null;
    target.rvGoods = null;
    target.ivMore = null;
    target.mRefresh = null;

    // Removing the listeners stops the views from holding the anonymous classes, each of which
    // captures the fragment.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imHom1View.setOnClickListener(null);
    imHom1View = null;
    imHom2View.setOnClickListener(null);
    imHom2View = null;
    imHom3View.setOnClickListener(null);
    imHom3View = null;
  }
}
