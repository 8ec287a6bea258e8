/*
 * Connects YJHYActivity's annotated view fields and onClick handler to the views in its layout.
 * The constructor looks up each view by id under a root view, assigns six fields on the activity,
 * and attaches a click listener to seven views, each of which forwards the click to
 * target.onClick. It keeps each clicked view so unbind can remove the listeners and clear the
 * fields, and unbind may be called only once.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class YJHYActivity_ViewBinding implements Unbinder {
  private YJHYActivity target;

  /**
   * Each of these fields holds one view that received a click listener, so unbind can detach it
   * later.
   */
  private View view7f090516;

  private View view7f090a43;

  private View view7f09025f;

  private View view7f090972;

  private View view7f090a05;

  private View view7f0903f1;

  private View view7f09094d;

  @UiThread
  public YJHYActivity_ViewBinding(YJHYActivity target) {
    // Uses the window's decor view as the search root, so setContentView must run before binding
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YJHYActivity_ViewBinding(final YJHYActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type; the
    // quoted text names the field in that error.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
    target.fqTxt = Utils.findRequiredViewAsType(source, R.id.fqTxt, "field 'fqTxt'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mnImg = Utils.findRequiredViewAsType(source, R.id.mnImg, "field 'mnImg'", ImageView.class);
    target.shuliangRel = Utils.findRequiredViewAsType(source, R.id.shuliangRel, "field 'shuliangRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view7f090516 = view;
    // A debouncing listener ignores a click that arrives while one just handled is still pending,
    // which stops double taps from starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f090a43 = view;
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
    view = Utils.findRequiredView(source, R.id.hylbTxt, "method 'onClick'");
    view7f0903f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.szsqTxt, "method 'onClick'");
    view7f09094d = view;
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
    YJHYActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvGoods = null;
    target.fqTxt = null;
    target.et_search = null;
    target.mnImg = null;
    target.shuliangRel = null;

    // Removing each listener drops its reference to the activity, so the views no longer keep it
    // reachable after unbind.
    view7f090516.setOnClickListener(null);
    view7f090516 = null;
    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
    view7f09025f.setOnClickListener(null);
    view7f09025f = null;
    view7f090972.setOnClickListener(null);
    view7f090972 = null;
    view7f090a05.setOnClickListener(null);
    view7f090a05 = null;
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
    view7f09094d.setOnClickListener(null);
    view7f09094d = null;
  }
}
