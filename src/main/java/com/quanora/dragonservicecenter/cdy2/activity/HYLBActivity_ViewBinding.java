/*
 * Binding class used by the view-injection library for `HYLBActivity`. The constructor looks up
 * the six annotated views by id in the source view, casts them to their field types and stores
 * them in the activity. It wires the search and back buttons to the activity's `onClick` through
 * debouncing listeners that drop rapid repeat clicks. `unbind` reverses this, and it is valid only
 * once.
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

public class HYLBActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; this marks the binding as cleared.
   */
  private HYLBActivity target;

  /**
   * Kept so `unbind` can detach the click listener.
   */
  private View ivSearchView;
  private View tvBackView;

  @UiThread
  public HYLBActivity_ViewBinding(HYLBActivity target) {
    // With no source view given, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HYLBActivity_ViewBinding(final HYLBActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails with the quoted field name when the id is missing or the view
    // has the wrong type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
    target.fqTxt = Utils.findRequiredViewAsType(source, R.id.fqTxt, "field 'fqTxt'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mnImg = Utils.findRequiredViewAsType(source, R.id.mnImg, "field 'mnImg'", ImageView.class);
    target.shuliangRel = Utils.findRequiredViewAsType(source, R.id.shuliangRel, "field 'shuliangRel'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HYLBActivity target = this.target;
    // A second `unbind` call throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field so the activity no longer holds references to these views.
    target.mRefresh = null;
    target.rvGoods = null;
    target.fqTxt = null;
    target.et_search = null;
    target.mnImg = null;
    target.shuliangRel = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
