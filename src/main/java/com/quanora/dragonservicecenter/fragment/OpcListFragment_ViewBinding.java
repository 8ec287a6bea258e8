/*
 * Connects OpcListFragment's annotated view fields to the views in its inflated layout and sends
 * search-icon taps to the fragment's onClick; unbind undoes both. The fragment keeps the returned
 * Unbinder and calls unbind from onDestroyView, after which the fields are null.
 */
package com.quanora.dragonservicecenter.fragment;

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

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;

public class OpcListFragment_ViewBinding implements Unbinder {
  private OpcListFragment target;

  private View ivSearchView;

  @UiThread
  public OpcListFragment_ViewBinding(final OpcListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the message names the field.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.fqTxt = Utils.findRequiredViewAsType(source, R.id.fqTxt, "field 'fqTxt'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mnImg = Utils.findRequiredViewAsType(source, R.id.mnImg, "field 'mnImg'", ImageView.class);
    target.shuliangRel = Utils.findRequiredViewAsType(source, R.id.shuliangRel, "field 'shuliangRel'", RelativeLayout.class);
    target.tl_title = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tl_title'", TabLayout.class);
    // The view is kept so unbind can detach its listener later; DebouncingOnClickListener drops
    // rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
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
    OpcListFragment target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.rvShop = null;
    target.fqTxt = null;
    target.et_search = null;
    target.mnImg = null;
    target.shuliangRel = null;
    target.tl_title = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
