/*
 * Binds OrderDetailsActivity's annotated view fields to views looked up by id, and clears them
 * again in unbind. The one-argument constructor uses the window's decor view as the lookup root,
 * so the content view must already be set. findRequiredViewAsType fails when a view is missing or
 * has the wrong type; its description string names the field in that error.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.MaxHeightListView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the bindings as cleared.
   */
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // getDecorView needs setContentView to have run first, or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // Each field's id and class must match the layout, or the lookup fails for that field.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.reUser = Utils.findRequiredViewAsType(source, R.id.reUser, "field 'reUser'", TextView.class);
    target.maxList = Utils.findRequiredViewAsType(source, R.id.max_list, "field 'maxList'", MaxHeightListView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGoodsOrgName = Utils.findRequiredViewAsType(source, R.id.tv_goodsOrgName, "field 'tvGoodsOrgName'", TextView.class);
    target.tvKddh = Utils.findRequiredViewAsType(source, R.id.tv_kddh, "field 'tvKddh'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'payTime'", TextView.class);
    target.tvPssj = Utils.findRequiredViewAsType(source, R.id.tv_pssj, "field 'tvPssj'", TextView.class);
    target.takegoodstime = Utils.findRequiredViewAsType(source, R.id.takegoodstime, "field 'takegoodstime'", TextView.class);
    target.thsqtime = Utils.findRequiredViewAsType(source, R.id.thsqtime, "field 'thsqtime'", TextView.class);
    target.tktime = Utils.findRequiredViewAsType(source, R.id.tktime, "field 'tktime'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.taxAmount = Utils.findRequiredViewAsType(source, R.id.taxAmount, "field 'taxAmount'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind call throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so any later use of these views in the activity fails with a
    // null dereference.
    target.tvBack = null;
    target.reUser = null;
    target.maxList = null;
    target.tvAddress = null;
    target.tvGoodsOrgName = null;
    target.tvKddh = null;
    target.createTime = null;
    target.payTime = null;
    target.tvPssj = null;
    target.takegoodstime = null;
    target.thsqtime = null;
    target.tktime = null;
    target.btnNext = null;
    target.taxAmount = null;
    target.tvFreight = null;
    target.tvTotalAmount = null;
    target.tvRemark = null;
    target.tv_all = null;
  }
}
