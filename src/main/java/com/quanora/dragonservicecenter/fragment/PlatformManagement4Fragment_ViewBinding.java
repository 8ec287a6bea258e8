/*
 * Connects a PlatformManagement4Fragment to its inflated layout. The constructor finds each
 * required view by id, stores it in the fragment's matching field, and wires the three tab views
 * so a click calls the fragment's onViewClicked. unbind undoes both parts: it nulls every field
 * and removes the three click listeners. The tab views are also kept in this object's own fields,
 * because unbind nulls the fragment's copies first and still needs the views to detach their
 * listeners. It is meant to be created once per layout on the UI thread and unbound exactly once.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class PlatformManagement4Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private PlatformManagement4Fragment target;

  /**
   * Own references to the clickable tabs, kept until unbind removes their listeners.
   */
  private View tvShouKuanView;
  private View tvFuKuanView;
  private View tvHuiZongView;

  @UiThread
  public PlatformManagement4Fragment_ViewBinding(final PlatformManagement4Fragment target,
      View source) {
    this.target = target;

    View view;
    // Each tab view is found and cast in two steps so the same View can serve both as a field and
    // as a click source. Either step throws IllegalStateException, with the quoted text naming the
    // field and method, if the id is missing or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_shou_kuan, "field 'tvShouKuan' and method 'onViewClicked'");
    target.tvShouKuan = Utils.castView(view, R.id.tv_shou_kuan, "field 'tvShouKuan'", TextView.class);
    tvShouKuanView = view;
    // DebouncingOnClickListener drops further clicks that arrive before its posted re-enable runs
    // on the main thread, so a fast double tap calls onViewClicked once. The clicked view is
    // passed through so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fu_kuan, "field 'tvFuKuan' and method 'onViewClicked'");
    target.tvFuKuan = Utils.castView(view, R.id.tv_fu_kuan, "field 'tvFuKuan'", TextView.class);
    tvFuKuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hui_zong, "field 'tvHuiZong' and method 'onViewClicked'");
    target.tvHuiZong = Utils.castView(view, R.id.tv_hui_zong, "field 'tvHuiZong'", TextView.class);
    tvHuiZongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views only display data: one call finds and type-checks each one, throwing
    // IllegalStateException if it is missing or of the wrong class.
    target.tvInShoppingSum = Utils.findRequiredViewAsType(source, R.id.tv_inShoppingSum, "field 'tvInShoppingSum'", TextView.class);
    target.tvInTariffsSum = Utils.findRequiredViewAsType(source, R.id.tv_inTariffsSum, "field 'tvInTariffsSum'", TextView.class);
    target.tvInLogisticsSum = Utils.findRequiredViewAsType(source, R.id.tv_inLogisticsSum, "field 'tvInLogisticsSum'", TextView.class);
    target.tvTotalA1 = Utils.findRequiredViewAsType(source, R.id.tv_totalA1, "field 'tvTotalA1'", TextView.class);
    target.tvInWebRedServiceSum = Utils.findRequiredViewAsType(source, R.id.tv_inWebRedServiceSum, "field 'tvInWebRedServiceSum'", TextView.class);
    target.tvInChildPlatformServiceSum = Utils.findRequiredViewAsType(source, R.id.tv_inChildPlatformServiceSum, "field 'tvInChildPlatformServiceSum'", TextView.class);
    target.tvInChildPlatformSalesSum = Utils.findRequiredViewAsType(source, R.id.tv_inChildPlatformSalesSum, "field 'tvInChildPlatformSalesSum'", TextView.class);
    target.tvInCusinessSum = Utils.findRequiredViewAsType(source, R.id.tv_inCusinessSum, "field 'tvInCusinessSum'", TextView.class);
    target.tvTotalA2 = Utils.findRequiredViewAsType(source, R.id.tv_totalA2, "field 'tvTotalA2'", TextView.class);
    target.tvInCumulative = Utils.findRequiredViewAsType(source, R.id.tv_inCumulative, "field 'tvInCumulative'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvOutGoodsSum = Utils.findRequiredViewAsType(source, R.id.tv_outGoodsSum, "field 'tvOutGoodsSum'", TextView.class);
    target.tvOutTariffsSum = Utils.findRequiredViewAsType(source, R.id.tv_outTariffsSum, "field 'tvOutTariffsSum'", TextView.class);
    target.tvOutLogisticsSum = Utils.findRequiredViewAsType(source, R.id.tv_outLogisticsSum, "field 'tvOutLogisticsSum'", TextView.class);
    target.tvOutShoppingSum = Utils.findRequiredViewAsType(source, R.id.tv_outShoppingSum, "field 'tvOutShoppingSum'", TextView.class);
    target.tvOutAgentShoppingSum = Utils.findRequiredViewAsType(source, R.id.tv_outAgentShoppingSum, "field 'tvOutAgentShoppingSum'", TextView.class);
    target.tvRefundSum = Utils.findRequiredViewAsType(source, R.id.tv_refundSum, "field 'tvRefundSum'", TextView.class);
    target.tvTotalB1 = Utils.findRequiredViewAsType(source, R.id.tv_totalB1, "field 'tvTotalB1'", TextView.class);
    target.tvOutWebRedCommissionSum = Utils.findRequiredViewAsType(source, R.id.tv_outWebRedCommissionSum, "field 'tvOutWebRedCommissionSum'", TextView.class);
    target.tvOutChildPlatformServiceCommissionSum = Utils.findRequiredViewAsType(source, R.id.tv_outChildPlatformServiceCommissionSum, "field 'tvOutChildPlatformServiceCommissionSum'", TextView.class);
    target.tvOutChildPlatformSalesCommissionSum = Utils.findRequiredViewAsType(source, R.id.tv_outChildPlatformSalesCommissionSum, "field 'tvOutChildPlatformSalesCommissionSum'", TextView.class);
    target.tvTotalB2 = Utils.findRequiredViewAsType(source, R.id.tv_totalB2, "field 'tvTotalB2'", TextView.class);
    target.tvOutCumulative = Utils.findRequiredViewAsType(source, R.id.tv_outCumulative, "field 'tvOutCumulative'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.tvMainBusinessSum = Utils.findRequiredViewAsType(source, R.id.tv_mainBusinessSum, "field 'tvMainBusinessSum'", TextView.class);
    target.tvUnMainBusinessSum = Utils.findRequiredViewAsType(source, R.id.tv_unMainBusinessSum, "field 'tvUnMainBusinessSum'", TextView.class);
    target.tvComprehensiveSum = Utils.findRequiredViewAsType(source, R.id.tv_comprehensiveSum, "field 'tvComprehensiveSum'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    // mRefresh is bound last; the fragment sets its refresh listener after bind returns.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformManagement4Fragment target = this.target;
    // A second unbind throws here, because the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, fragment code that reads a bound field sees null.
    target.tvShouKuan = null;
    target.tvFuKuan = null;
    target.tvHuiZong = null;
    target.tvInShoppingSum = null;
    target.tvInTariffsSum = null;
    target.tvInLogisticsSum = null;
    target.tvTotalA1 = null;
    target.tvInWebRedServiceSum = null;
    target.tvInChildPlatformServiceSum = null;
    target.tvInChildPlatformSalesSum = null;
    target.tvInCusinessSum = null;
    target.tvTotalA2 = null;
    target.tvInCumulative = null;
    target.ll1 = null;
    target.tvOutGoodsSum = null;
    target.tvOutTariffsSum = null;
    target.tvOutLogisticsSum = null;
    target.tvOutShoppingSum = null;
    target.tvOutAgentShoppingSum = null;
    target.tvRefundSum = null;
    target.tvTotalB1 = null;
    target.tvOutWebRedCommissionSum = null;
    target.tvOutChildPlatformServiceCommissionSum = null;
    target.tvOutChildPlatformSalesCommissionSum = null;
    target.tvTotalB2 = null;
    target.tvOutCumulative = null;
    target.ll2 = null;
    target.tvMainBusinessSum = null;
    target.tvUnMainBusinessSum = null;
    target.tvComprehensiveSum = null;
    target.ll3 = null;
    target.mRefresh = null;

    // Listeners are removed through this object's own references, since target's fields were just
    // nulled; after this, taps no longer reach onViewClicked.
    tvShouKuanView.setOnClickListener(null);
    tvShouKuanView = null;
    tvFuKuanView.setOnClickListener(null);
    tvFuKuanView = null;
    tvHuiZongView.setOnClickListener(null);
    tvHuiZongView = null;
  }
}
