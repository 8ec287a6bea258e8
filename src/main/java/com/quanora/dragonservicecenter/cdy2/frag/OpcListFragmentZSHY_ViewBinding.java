/*
 * Connects OpcListFragmentZSHY to its layout through ButterKnife. The constructor looks up seven
 * required views by id, stores them in the fragment's fields, and routes the two search buttons to
 * target.onClick. unbind undoes all of this, and the fragment calls it from onDestroyView through
 * the Unbinder it keeps.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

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

public class OpcListFragmentZSHY_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can null the fragment's fields; it is set to null once unbind has run.
   */
  private OpcListFragmentZSHY target;

  /**
   * These button references are kept only so unbind can detach their listeners.
   */
  private View viewSearchOrder;

  private View viewSearch;

  @UiThread
  public OpcListFragmentZSHY_ViewBinding(final OpcListFragmentZSHY target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has a different type.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.fqTxt = Utils.findRequiredViewAsType(source, R.id.fqTxt, "field 'fqTxt'", TextView.class);
    target.mnImg = Utils.findRequiredViewAsType(source, R.id.mnImg, "field 'mnImg'", ImageView.class);
    target.shuliangRel = Utils.findRequiredViewAsType(source, R.id.shuliangRel, "field 'shuliangRel'", RelativeLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tl_title = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tl_title'", TabLayout.class);
    viewSearchOrder = Utils.findRequiredView(source, R.id.iv_search_order, "method 'onClick'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap triggers onClick once.
    viewSearchOrder.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewSearch = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    viewSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpcListFragmentZSHY target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.rvShop = null;
    target.fqTxt = null;
    target.mnImg = null;
    target.shuliangRel = null;
    target.et_search = null;
    target.tl_title = null;

    // Removing the listeners stops the buttons from holding a reference to the fragment after
    // unbind.
    viewSearchOrder.setOnClickListener(null);
    viewSearchOrder = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
