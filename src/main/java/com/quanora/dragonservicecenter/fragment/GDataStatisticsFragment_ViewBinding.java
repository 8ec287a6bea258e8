/*
 * Looks up six TextView fields of a GDataStatisticsFragment by id inside a given root view, then
 * clears them again. The constructor fills the fields, and unbind later nulls the same six and
 * drops the target, so unbind can succeed only once per binding.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class GDataStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which marks the binding as used.
   */
  private GDataStatisticsFragment target;

  @UiThread
  public GDataStatisticsFragment_ViewBinding(GDataStatisticsFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or is not a TextView; the quoted text names the field
    // in that error.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvSalesCount = Utils.findRequiredViewAsType(source, R.id.tv_salesCount, "field 'tvSalesCount'", TextView.class);
    target.tvUnsalesCount = Utils.findRequiredViewAsType(source, R.id.tv_unsalesCount, "field 'tvUnsalesCount'", TextView.class);
    target.tvSkuCount = Utils.findRequiredViewAsType(source, R.id.tv_skuCount, "field 'tvSkuCount'", TextView.class);
    target.vtGoodsReSellSum = Utils.findRequiredViewAsType(source, R.id.vt_goodsReSellSum, "field 'vtGoodsReSellSum'", TextView.class);
    target.tvFreigheSum = Utils.findRequiredViewAsType(source, R.id.tv_freigheSum, "field 'tvFreigheSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDataStatisticsFragment target = this.target;
    // A second unbind call finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call takes the throw above.
    this.target = null;

    target.tvBack = null;
    target.tvSalesCount = null;
    target.tvUnsalesCount = null;
    target.tvSkuCount = null;
    target.vtGoodsReSellSum = null;
    target.tvFreigheSum = null;
  }
}
