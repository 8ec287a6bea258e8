/*
 * Connects KtvFragment to its inflated layout. The constructor looks up thirteen views by id and
 * stores them in the fragment's fields. Twelve further lookups each get a debounced click listener
 * that forwards to the fragment's onClick(View). None of the twelve clicked views, not even
 * iv_top, is written to a fragment field, so each is held only in this class's View fields, which
 * unbind() uses to detach the listeners. The constructor runs once on the main thread, and
 * unbind() runs at most once.
 */
package com.quanora.dragonservicecenter.zi.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * KtvFragment's @BindView fields and sends the bound clicks to its @OnClick method; unbind()
 * clears them again.
 */
public class KtvFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is cleared at the start of unbind(), and a null value there signals a
   * repeated call.
   */
  private KtvFragment target;

  /**
   * This class keeps the clicked views in fields like this one only so unbind() can remove their
   * listeners.
   */
  private View ivCloseView;

  private View tvComplaintsView;

  private View tvInstructionsView;

  private View tvEvaluationView;

  private View tvSearchView;

  private View ivTopView;

  private View imHom3View;

  private View ivMoreView;

  private View ivBackView;

  private View ivClearView;

  private View rlLocationView;

  private View ivManagerView;

  /**
   * Lookups are eager and strict: a missing id or a view of the wrong class throws
   * IllegalStateException carrying the quoted description, so a layout that does not match fails
   * while binding.
   */
  @UiThread
  public KtvFragment_ViewBinding(final KtvFragment target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rl_hotel = Utils.findRequiredViewAsType(source, R.id.rl_hotel, "field 'rl_hotel'", RecyclerView.class);
    target.ns_goods = Utils.findRequiredViewAsType(source, R.id.ns_goods, "field 'ns_goods'", NestedScrollView.class);
    target.tv_users = Utils.findRequiredViewAsType(source, R.id.tv_users, "field 'tv_users'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", PhotoView.class);
    target.rl_picture = Utils.findRequiredViewAsType(source, R.id.rl_picture, "field 'rl_picture'", RelativeLayout.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    // wv_video is checked as a WebView in this fragment, so the fragment's field type and the
    // class its layout declares for this id must agree.
    target.wv_video = Utils.findRequiredViewAsType(source, R.id.wv_video, "field 'wv_video'", WebView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_qymc = Utils.findRequiredViewAsType(source, R.id.tv_qymc, "field 'tv_qymc'", TextView.class);
    // Clicked views are fetched with findRequiredView alone, with no cast, because they are stored
    // as plain View and only need setOnClickListener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    // The debounced listener drops a click while an earlier one is still waiting to be re-enabled
    // on the main thread. That wait is shared across all such listeners, so a double tap on any of
    // these views calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view as its argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaints, "method 'onClick'");
    tvComplaintsView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "method 'onClick'");
    tvEvaluationView = view;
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
    // iv_top gets a listener here but is not assigned to any fragment field, so the fragment holds
    // no reference to it through this binding.
    view = Utils.findRequiredView(source, R.id.iv_top, "method 'onClick'");
    ivTopView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onClick'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last block follows the same pattern. A new clickable view needs a field, a block like
    // this one, and a matching pair in unbind().
    view = Utils.findRequiredView(source, R.id.iv_manager, "method 'onClick'");
    ivManagerView = view;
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
    KtvFragment target = this.target;
    // Unbinding twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest of the work, so the binding counts as cleared even if a later line
    // throws.
    this.target = null;

    // Releases the fragment's references to views of the old layout; the fragment object remains.
    target.mRefresh = null;
    target.rvGoods = null;
    target.tabLayout = null;
    target.rl_hotel = null;
    target.ns_goods = null;
    target.tv_users = null;
    target.ll_title = null;
    target.iv_picture = null;
    target.rl_picture = null;
    target.rl_video = null;
    target.wv_video = null;
    target.tv_distance = null;
    target.tv_qymc = null;

    // Removing each listener drops the anonymous object that holds the fragment, so no click
    // reaches onClick after unbinding. The kept view is then released.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvComplaintsView.setOnClickListener(null);
    tvComplaintsView = null;
    tvInstructionsView.setOnClickListener(null);
    tvInstructionsView = null;
    tvEvaluationView.setOnClickListener(null);
    tvEvaluationView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    imHom3View.setOnClickListener(null);
    imHom3View = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    // The pairs can run in any order, since each touches only its own view.
    ivManagerView.setOnClickListener(null);
    ivManagerView = null;
  }
}
