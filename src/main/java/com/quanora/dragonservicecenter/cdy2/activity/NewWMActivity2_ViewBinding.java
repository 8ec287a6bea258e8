/*
 * Binds the views of a NewWMActivity2 layout to the activity's fields and wires up click handling,
 * and unbind undoes both. The constructor finds each view by resource id under a root view and
 * casts it where the activity holds a typed field. Each clickable view gets a debouncing listener
 * that passes the view to the activity's single onClick method. Views that carry a listener are
 * also stored here so unbind can detach them. unbind may run only once: it clears the target
 * first, then the activity's fields, then the listeners.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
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

public class NewWMActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what marks the bindings as
   * already released.
   */
  private NewWMActivity2 target;

  /**
   * Each View field below is kept only so unbind can remove the click listener set on it. None is
   * null between construction and unbind, because a missing view makes the constructor throw.
   */
  private View wmTxtView;

  private View bhTxtView;

  private View ncTxtView;

  private View hcTxtView;

  private View gyTxtView;

  private View trTxtView;

  /**
   * From iv_close onward the clickable views have no matching activity field, so these references
   * are the binding's only hold on them.
   */
  private View ivCloseView;

  private View cw120TxtView;

  private View tvLmView;

  private View tcYc77View;

  private View tv477View;

  private View tvSearchView;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set, or the first required lookup throws.
   */
  @UiThread
  public NewWMActivity2_ViewBinding(NewWMActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views in a fixed order. If an id is absent, or a view is not of the requested type,
   * the lookup throws IllegalStateException and the fields already assigned stay set.
   */
  @UiThread
  public NewWMActivity2_ViewBinding(final NewWMActivity2 target, View source) {
    this.target = target;

    View view;
    // The quoted string is used only to name the field in the exception message when the lookup
    // fails.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
    target.fqTxt = Utils.findRequiredViewAsType(source, R.id.fqTxt, "field 'fqTxt'", TextView.class);
    // One lookup serves both the typed field and the listener: the raw view is cast for wmTxt,
    // then stored so it can be unbound later.
    view = Utils.findRequiredView(source, R.id.wmTxt, "field 'wmTxt' and method 'onClick'");
    target.wmTxt = Utils.castView(view, R.id.wmTxt, "field 'wmTxt'", TextView.class);
    wmTxtView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same onClick, so the view argument is the only
        // thing that tells the handler which one was tapped.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bhTxt, "field 'bhTxt' and method 'onClick'");
    target.bhTxt = Utils.castView(view, R.id.bhTxt, "field 'bhTxt'", TextView.class);
    bhTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ncTxt, "field 'ncTxt' and method 'onClick'");
    target.ncTxt = Utils.castView(view, R.id.ncTxt, "field 'ncTxt'", TextView.class);
    ncTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hcTxt, "field 'hcTxt' and method 'onClick'");
    target.hcTxt = Utils.castView(view, R.id.hcTxt, "field 'hcTxt'", TextView.class);
    hcTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gyTxt, "field 'gyTxt' and method 'onClick'");
    target.gyTxt = Utils.castView(view, R.id.gyTxt, "field 'gyTxt'", TextView.class);
    gyTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.trTxt, "field 'trTxt' and method 'onClick'");
    target.trTxt = Utils.castView(view, R.id.trTxt, "field 'trTxt'", TextView.class);
    trTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mnImg = Utils.findRequiredViewAsType(source, R.id.mnImg, "field 'mnImg'", ImageView.class);
    target.shuliangRel = Utils.findRequiredViewAsType(source, R.id.shuliangRel, "field 'shuliangRel'", RelativeLayout.class);
    // rv_goodsOne is bound as a plain field; it gets no listener, so no View field is kept for it.
    target.rv_goodsOne = Utils.findRequiredViewAsType(source, R.id.rv_goodsOne, "field 'rv_goodsOne'", RecyclerView.class);
    // Bound only for click handling, so findRequiredView is used without a cast.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cw120Txt, "method 'onClick'");
    cw120TxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lm, "method 'onClick'");
    tvLmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_yc77, "method 'onClick'");
    tcYc77View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_477, "method 'onClick'");
    tv477View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor. It clears the target first so that a repeat call fails fast, then
   * drops the activity's view references and detaches every listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewWMActivity2 target = this.target;
    // A second call to unbind lands here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvGoods = null;
    target.fqTxt = null;
    target.wmTxt = null;
    target.bhTxt = null;
    target.ncTxt = null;
    target.hcTxt = null;
    target.gyTxt = null;
    target.trTxt = null;
    target.mnImg = null;
    target.shuliangRel = null;
    target.rv_goodsOne = null;

    // No null checks are needed, because the constructor either set every one of these fields or
    // threw before this object could be used.
    wmTxtView.setOnClickListener(null);
    wmTxtView = null;
    bhTxtView.setOnClickListener(null);
    bhTxtView = null;
    ncTxtView.setOnClickListener(null);
    ncTxtView = null;
    hcTxtView.setOnClickListener(null);
    hcTxtView = null;
    gyTxtView.setOnClickListener(null);
    gyTxtView = null;
    trTxtView.setOnClickListener(null);
    trTxtView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    cw120TxtView.setOnClickListener(null);
    cw120TxtView = null;
    tvLmView.setOnClickListener(null);
    tvLmView = null;
    tcYc77View.setOnClickListener(null);
    tcYc77View = null;
    tv477View.setOnClickListener(null);
    tv477View = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
