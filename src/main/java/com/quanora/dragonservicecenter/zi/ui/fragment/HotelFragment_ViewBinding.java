/*
 * Connects HotelFragment to its inflated layout. The constructor looks up fourteen views by id in
 * source and writes them into the fragment's fields. It then attaches a debounced click listener
 * to twelve views, and every listener forwards to the fragment's single onClick(View). Each
 * click-bound view, including iv_top, which is also a fragment field, is kept in this class's own
 * fields so unbind() can later detach its listener. The constructor runs once on the main thread
 * after the layout exists, and unbind() may run at most once, after which the fragment's view
 * fields are null.
 */
package com.quanora.dragonservicecenter.zi.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hyphenate.helpdesk.easeui.photoview.PhotoView;
import com.quanora.dragonservicecenter.R;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * HotelFragment's @BindView fields and sends the bound clicks to its @OnClick method; unbind()
 * clears them again.
 */
public class HotelFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared first in unbind(), which
   * treats a null value as proof of an earlier call.
   */
  private HotelFragment target;

  /**
   * Each View field of this class holds one clicked view only so unbind() can remove its listener;
   * nothing else in this class reads them.
   */
  private View tvComplaintsView;

  private View imHom3View;

  private View ivMoreView;

  private View ivCloseView;

  private View tvSearchView;

  private View tvInstructionsView;

  private View ivClearView;

  private View ivBackView;

  private View tvEvaluationView;

  private View ivManagerView;

  private View rlLocationView;

  private View ivTopView;

  /**
   * Every lookup runs eagerly. findRequiredView and findRequiredViewAsType throw
   * IllegalStateException if an id is absent from source or the view has another class. The quoted
   * description, e.g. "field 'rl_hotel'", goes into that message, so a changed layout fails here
   * at bind time rather than later as a NullPointerException.
   */
  @UiThread
  public HotelFragment_ViewBinding(final HotelFragment target, View source) {
    this.target = target;

    // Scratch variable, reused for each click-bound view: the view is fetched untyped, stored in
    // its own field, then given its listener.
    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rl_hotel = Utils.findRequiredViewAsType(source, R.id.rl_hotel, "field 'rl_hotel'", RecyclerView.class);
    target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", PhotoView.class);
    target.rl_picture = Utils.findRequiredViewAsType(source, R.id.rl_picture, "field 'rl_picture'", RelativeLayout.class);
    // Here wv_video must be a VideoView; the class check is against what this fragment's layout
    // inflates for that id.
    target.wv_video = Utils.findRequiredViewAsType(source, R.id.wv_video, "field 'wv_video'", VideoView.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.ns_goods = Utils.findRequiredViewAsType(source, R.id.ns_goods, "field 'ns_goods'", NestedScrollView.class);
    // iv_top is both a field and a click target, so it is found once untyped and castView checks
    // it is an ImageView. The description names both uses, so the error for a missing id reports
    // both.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top' and method 'onClick'");
    target.iv_top = Utils.castView(view, R.id.iv_top, "field 'iv_top'", ImageView.class);
    ivTopView = view;
    // DebouncingOnClickListener ignores a click while an earlier debounced click is still waiting
    // to be re-enabled on the main thread, so a fast double tap calls onClick once. Its flag is
    // shared by all instances, so a tap here also briefly blocks the other bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, because all twelve listeners call this same method.
        target.onClick(p0);
      }
    });
    target.tv_qymc = Utils.findRequiredViewAsType(source, R.id.tv_qymc, "field 'tv_qymc'", TextView.class);
    target.tv_users = Utils.findRequiredViewAsType(source, R.id.tv_users, "field 'tv_users'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    // From here on the views are click targets only. The fragment has no field for them, so only
    // the listener is attached and the view is kept locally.
    view = Utils.findRequiredView(source, R.id.tv_complaints, "method 'onClick'");
    tvComplaintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_hom3, "method 'onClick'");
    imHom3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_instructions, "method 'onClick'");
    tvInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "method 'onClick'");
    tvEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_manager, "method 'onClick'");
    ivManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each block repeats the same three steps. Adding a clickable view means adding a View field,
    // a block like this, and the matching pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onClick'");
    rlLocationView = view;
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
    HotelFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the instance counts as unbound even if a later line
    // throws.
    this.target = null;

    // Drops the fragment's references to the old view tree while the fragment object itself lives
    // on.
    target.mRefresh = null;
    target.rl_hotel = null;
    target.iv_picture = null;
    target.rl_picture = null;
    target.wv_video = null;
    target.rl_video = null;
    target.tv_distance = null;
    target.rvGoods = null;
    target.tabLayout = null;
    target.ns_goods = null;
    target.iv_top = null;
    target.tv_qymc = null;
    target.tv_users = null;
    target.ll_title = null;

    // Passing null removes the anonymous listener that holds the fragment, so a late click cannot
    // reach onClick after unbinding. The kept view is then dropped too.
    tvComplaintsView.setOnClickListener(null);
    tvComplaintsView = null;
    imHom3View.setOnClickListener(null);
    imHom3View = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvInstructionsView.setOnClickListener(null);
    tvInstructionsView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvEvaluationView.setOnClickListener(null);
    tvEvaluationView = null;
    ivManagerView.setOnClickListener(null);
    ivManagerView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    // ivTopView is detached last although it was bound first; the order of these pairs does not
    // matter because each touches only its own view.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
