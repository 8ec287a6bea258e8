/*
 * Connects CVListActivity's fields to the views in its layout by id and sends clicks on five views
 * (tv_my_cv, iv_search, iv_back, iv_close and tv_send) to its onViewClicked through debouncing
 * listeners. The constructor fills the fields and keeps each clickable view so that unbind can
 * detach its listener; unbind then clears everything and can run only once.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class CVListActivity_ViewBinding implements Unbinder {
  private CVListActivity target;

  private View view7f090b96;

  private View view7f090516;

  private View view7f09046a;

  private View view7f090488;

  private View view7f090c96;

  @UiThread
  public CVListActivity_ViewBinding(CVListActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CVListActivity_ViewBinding(final CVListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.rvCV = Utils.findRequiredViewAsType(source, R.id.rv_cv, "field 'rvCV'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_my_cv is both a field and a click source, so it is found once, cast, kept for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_my_cv, "field 'tv_my_cv' and method 'onViewClicked'");
    target.tv_my_cv = Utils.castView(view, R.id.tv_my_cv, "field 'tv_my_cv'", TextView.class);
    view7f090b96 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_cvcnt = Utils.findRequiredViewAsType(source, R.id.tv_cvcnt, "field 'tv_cvcnt'", TextView.class);
    target.tv_surplus_cnt = Utils.findRequiredViewAsType(source, R.id.tv_surplus_cnt, "field 'tv_surplus_cnt'", TextView.class);
    target.container_cvcnt = Utils.findRequiredViewAsType(source, R.id.container_cvcnt, "field 'container_cvcnt'", LinearLayout.class);
    target.container_hint = Utils.findRequiredViewAsType(source, R.id.container_hint, "field 'container_hint'", FrameLayout.class);
    target.container_send = Utils.findRequiredViewAsType(source, R.id.container_send, "field 'container_send'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    view7f090516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back, iv_close and tv_send are only click sources; no field receives them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09046a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f090488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    view7f090c96 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CVListActivity target = this.target;
    // A second call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCV = null;
    target.mRefresh = null;
    target.tvTitle = null;
    target.tv_my_cv = null;
    target.tv_cvcnt = null;
    target.tv_surplus_cnt = null;
    target.container_cvcnt = null;
    target.container_hint = null;
    target.container_send = null;
    target.iv_search = null;

    // Removing each listener drops its reference to target before the stored view reference is
    // released.
    view7f090b96.setOnClickListener(null);
    view7f090b96 = null;
    view7f090516.setOnClickListener(null);
    view7f090516 = null;
    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
    view7f090488.setOnClickListener(null);
    view7f090488 = null;
    view7f090c96.setOnClickListener(null);
    view7f090c96 = null;
  }
}
