/*
 * Attaches the views of a NewWMActivity3 layout to the activity's fields and routes taps on its
 * clickable views to the activity's onClick, and unbind reverses this. Lookups run once, in the
 * constructor, against a root view. Typed fields are cast from the found view. Each clickable view
 * gets a debouncing listener and is remembered here so its listener can be removed later. A single
 * unbind call clears the activity's fields and then those listeners.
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

public class NewWMActivity3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks this to reject a second call.
   */
  private NewWMActivity3 target;

  /**
   * These references exist only so unbind can detach listeners. They are non-null while bound,
   * since the constructor throws rather than store a missing view.
   */
  private View wmTxtView;

  private View bhTxtView;

  private View ncTxtView;

  private View hcTxtView;

  private View gyTxtView;

  private View trTxtView;

  /**
   * cw120Txt and the views after it are clickable but have no activity field, so they are
   * reachable only through these references.
   */
  private View cw120TxtView;

  private View tcYc77View;

  private View tv477View;

  private View tvSearchView;

  /**
   * Searches from the decor view, so the activity's layout must be inflated before this runs, or a
   * required lookup fails.
   */
  @UiThread
  public NewWMActivity3_ViewBinding(NewWMActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of the wrong class, throws
   * IllegalStateException partway through and leaves earlier assignments in place.
   */
  @UiThread
  public NewWMActivity3_ViewBinding(final NewWMActivity3 target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
    target.fqTxt = Utils.findRequiredViewAsType(source, R.id.fqTxt, "field 'fqTxt'", TextView.class);
    // The same view is cast for the wmTxt field and kept raw for unbinding, so one lookup covers
    // both needs.
    view = Utils.findRequiredView(source, R.id.wmTxt, "field 'wmTxt' and method 'onClick'");
    target.wmTxt = Utils.castView(view, R.id.wmTxt, "field 'wmTxt'", TextView.class);
    wmTxtView = view;
    // Debouncing suppresses a second tap that arrives before the listener re-enables itself, so
    // onClick does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All listeners call the same onClick, so the handler must distinguish the tapped view
        // from its argument.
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
    // mnImg and shuliangRel are fields only, with no listener attached.
    target.mnImg = Utils.findRequiredViewAsType(source, R.id.mnImg, "field 'mnImg'", ImageView.class);
    target.shuliangRel = Utils.findRequiredViewAsType(source, R.id.shuliangRel, "field 'shuliangRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cw120Txt, "method 'onClick'");
    cw120TxtView = view;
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
   * Clears the target before anything else, so that a second call throws instead of detaching
   * listeners twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewWMActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views that were bound as fields.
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

    // Safe to dereference without checks, because a constructed binding always holds every
    // listener view.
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
    cw120TxtView.setOnClickListener(null);
    cw120TxtView = null;
    tcYc77View.setOnClickListener(null);
    tcYc77View = null;
    tv477View.setOnClickListener(null);
    tv477View = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
