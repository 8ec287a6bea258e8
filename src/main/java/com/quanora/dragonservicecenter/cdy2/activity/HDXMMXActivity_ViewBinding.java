/*
 * Binds HDXMMXActivity's views and clicks. It finds the swipe layout and the RecyclerView in the
 * given root and sets listeners on tv_back, cw120Txt, tc_yc77 and tv_477. All four listeners
 * forward to the activity's onClick. Each clicked view is kept in a field so that unbind can
 * detach it. The one-argument constructor uses the window's decor view as the root.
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

public class HDXMMXActivity_ViewBinding implements Unbinder {
  private HDXMMXActivity target;

  private View view7f090a43;

  private View view7f09025f;

  private View view7f090972;

  private View view7f090a05;

  @UiThread
  public HDXMMXActivity_ViewBinding(HDXMMXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HDXMMXActivity_ViewBinding(final HDXMMXActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups are required: an id missing from activity_hdxmmx, or one of another type, fails
    // with an exception that names the field.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
    // The four click views have no field on the activity; the view is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f090a43 = view;
    // The debouncing listener drops a second click that comes right after the first, so a double
    // tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cw120Txt, "method 'onClick'");
    view7f09025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_yc77, "method 'onClick'");
    view7f090972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_477, "method 'onClick'");
    view7f090a05 = view;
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
    HDXMMXActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvGoods = null;

    // Clearing each listener drops the anonymous classes that hold the activity.
    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
    view7f09025f.setOnClickListener(null);
    view7f09025f = null;
    view7f090972.setOnClickListener(null);
    view7f090972 = null;
    view7f090a05.setOnClickListener(null);
    view7f090a05 = null;
  }
}
