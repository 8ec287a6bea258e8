/*
 * Connects ZhaoshangQueryActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the back, query and summary views to the activity's onViewClicked. The
 * constructor must run before the activity touches any bound field. unbind reverses every step: it
 * nulls the fields, detaches the three click listeners and refuses a second call.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhaoshangQueryActivity_ViewBinding implements Unbinder {
  private ZhaoshangQueryActivity target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners after
   * the activity's fields are nulled.
   */
  private View view7f090a43;

  private View view7f090126;

  private View view7f09012a;

  @UiThread
  public ZhaoshangQueryActivity_ViewBinding(ZhaoshangQueryActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhaoshangQueryActivity_ViewBinding(final ZhaoshangQueryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f090a43 = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive in quick succession,
    // then passes the clicked view on. This lets onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chaxun, "field 'btChaxun' and method 'onViewClicked'");
    target.btChaxun = Utils.castView(view, R.id.bt_chaxun, "field 'btChaxun'", Button.class);
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_huizong, "field 'btHuizong' and method 'onViewClicked'");
    target.btHuizong = Utils.castView(view, R.id.bt_huizong, "field 'btHuizong'", Button.class);
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that need no
    // click handling.
    target.maxList = Utils.findRequiredViewAsType(source, R.id.max_list, "field 'maxList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvSupplierCnt = Utils.findRequiredViewAsType(source, R.id.tv_supplierCnt, "field 'tvSupplierCnt'", TextView.class);
    target.tvSkuCnt = Utils.findRequiredViewAsType(source, R.id.tv_skuCnt, "field 'tvSkuCnt'", TextView.class);
    target.tvSalesSkuCnt = Utils.findRequiredViewAsType(source, R.id.tv_salesSkuCnt, "field 'tvSalesSkuCnt'", TextView.class);
    target.tvSalesAmt = Utils.findRequiredViewAsType(source, R.id.tv_salesAmt, "field 'tvSalesAmt'", TextView.class);
    target.tvPlatCommission = Utils.findRequiredViewAsType(source, R.id.tv_platCommission, "field 'tvPlatCommission'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhaoshangQueryActivity target = this.target;
    // A second unbind call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, and the local copy is used for the rest of the method.
    this.target = null;

    target.tvBack = null;
    target.btChaxun = null;
    target.btHuizong = null;
    target.maxList = null;
    target.smartRefreshLayout = null;
    target.ll1 = null;
    target.tvSupplierCnt = null;
    target.tvSkuCnt = null;
    target.tvSalesSkuCnt = null;
    target.tvSalesAmt = null;
    target.tvPlatCommission = null;
    target.tvName = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
  }
}
