/*
 * Looks up seven views of a SpreadDataFragment in an inflated view tree and writes them into the
 * fragment's fields, then clears those fields again in unbind. Each lookup uses ButterKnife's
 * findRequiredViewAsType, which throws if the id is absent or the view has a different type, so a
 * layout change surfaces at bind time rather than later as a null field. The constructor is meant
 * for the UI thread.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class SpreadDataFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here is what marks the binding as already released.
   */
  private SpreadDataFragment target;

  @UiThread
  public SpreadDataFragment_ViewBinding(SpreadDataFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvShopData = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'rvShopData'", RecyclerView.class);
    target.tvExperienceShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_experience_shop_number, "field 'tvExperienceShopNumber'", TextView.class);
    target.tvShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'tvShopNumber'", TextView.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
    target.tv_shop_number2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_number2, "field 'tv_shop_number2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadDataFragment target = this.target;
    // The binding is single-use: the first unbind nulls target, so a second call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view without keeping the old view
    // tree reachable.
    target.mRefresh = null;
    target.etSearch = null;
    target.rvShopData = null;
    target.tvExperienceShopNumber = null;
    target.tvShopNumber = null;
    target.tvUserNumber = null;
    target.tv_shop_number2 = null;
  }
}
