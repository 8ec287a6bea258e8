/*
 * Binds LLMActivity's layout to the activity under ButterKnife's Unbinder contract. The
 * constructor looks up six typed views into the activity's fields. It hooks seven more views to
 * the activity's single onClick(View) and keeps each of those views in a private field. unbind()
 * reverses both steps, so the constructor must run after the layout is inflated, and unbind() may
 * run at most once after it.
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

public class LLMActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null here is how unbind() detects a repeated
   * call.
   */
  private LLMActivity target;

  /**
   * Each viewXxx field holds a clicked view only so unbind() can detach its listener; the activity
   * keeps no field for these views.
   */
  private View viewIvSearch;

  private View viewTvBack;

  private View viewCw120Txt;

  private View viewTcYc77;

  private View viewTv477;

  private View viewYjhyTxt;

  private View viewHylbTxt;

  @UiThread
  public LLMActivity_ViewBinding(LLMActivity target) {
    // Binds against the window's decor view, so it must be called after setContentView; otherwise
    // the required lookups below find nothing and throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LLMActivity_ViewBinding(final LLMActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field string, if the id is
    // absent or the view is not the requested class, so a layout change fails here rather than as
    // a later null dereference.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
    target.fqTxt = Utils.findRequiredViewAsType(source, R.id.fqTxt, "field 'fqTxt'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mnImg = Utils.findRequiredViewAsType(source, R.id.mnImg, "field 'mnImg'", ImageView.class);
    target.shuliangRel = Utils.findRequiredViewAsType(source, R.id.shuliangRel, "field 'shuliangRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    viewIvSearch = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a double tap calls onClick once; all seven views
    // share that one handler, which must tell them apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cw120Txt, "method 'onClick'");
    viewCw120Txt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_yc77, "method 'onClick'");
    viewTcYc77 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_477, "method 'onClick'");
    viewTv477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yjhyTxt, "method 'onClick'");
    viewYjhyTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hylbTxt, "method 'onClick'");
    viewHylbTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LLMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() throw at the check above instead of running
    // into already-nulled view fields.
    this.target = null;

    target.mRefresh = null;
    target.rvGoods = null;
    target.fqTxt = null;
    target.et_search = null;
    target.mnImg = null;
    target.shuliangRel = null;

    // The anonymous listeners captured the constructor's target parameter, not this field, so
    // removing them is what stops these views from keeping the activity reachable.
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewCw120Txt.setOnClickListener(null);
    viewCw120Txt = null;
    viewTcYc77.setOnClickListener(null);
    viewTcYc77 = null;
    viewTv477.setOnClickListener(null);
    viewTv477 = null;
    viewYjhyTxt.setOnClickListener(null);
    viewYjhyTxt = null;
    viewHylbTxt.setOnClickListener(null);
    viewHylbTxt = null;
  }
}
