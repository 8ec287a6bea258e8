/*
 * Connects a PlatformManagement3Fragment to the views of its inflated layout. The constructor
 * looks up eight TextViews and a SwipeRefreshLayout by id and stores each in the fragment's
 * matching field, and unbind later sets those same fields back to null. It must be built after the
 * layout exists and unbound at most once.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class PlatformManagement3Fragment_ViewBinding implements Unbinder {
  private PlatformManagement3Fragment target;

  @UiThread
  public PlatformManagement3Fragment_ViewBinding(PlatformManagement3Fragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted text naming the field, if the id
    // is missing from source or the view is not of the requested class.
    target.tvSkus = Utils.findRequiredViewAsType(source, R.id.tv_skus, "field 'tvSkus'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvSkuz = Utils.findRequiredViewAsType(source, R.id.tv_skuz, "field 'tvSkuz'", TextView.class);
    target.tvGoodz = Utils.findRequiredViewAsType(source, R.id.tv_goodz, "field 'tvGoodz'", TextView.class);
    target.tvSkuk = Utils.findRequiredViewAsType(source, R.id.tv_skuk, "field 'tvSkuk'", TextView.class);
    target.tvGoodk = Utils.findRequiredViewAsType(source, R.id.tv_goodk, "field 'tvGoodk'", TextView.class);
    target.tvSkup = Utils.findRequiredViewAsType(source, R.id.tv_skup, "field 'tvSkup'", TextView.class);
    target.tvGoodp = Utils.findRequiredViewAsType(source, R.id.tv_goodp, "field 'tvGoodp'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformManagement3Fragment target = this.target;
    // Clearing this.target before the fields means a second unbind call fails here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkus = null;
    target.tvGoods = null;
    target.tvSkuz = null;
    target.tvGoodz = null;
    target.tvSkuk = null;
    target.tvGoodk = null;
    target.tvSkup = null;
    target.tvGoodp = null;
    target.mRefresh = null;
  }
}
