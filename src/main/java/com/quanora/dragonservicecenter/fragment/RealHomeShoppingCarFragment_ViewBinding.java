/*
 * Links the fragment's annotated fields to views in the inflated layout. It routes clicks on buy
 * and delete to onViewClicked, and unbind reverses all of this. The constructor must run before
 * any code that reads those fields, and unbind can run only once.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class RealHomeShoppingCarFragment_ViewBinding implements Unbinder {
  private RealHomeShoppingCarFragment target;

  private View buyView;
  private View deleteView;

  @UiThread
  public RealHomeShoppingCarFragment_ViewBinding(final RealHomeShoppingCarFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is missing or the view has another type. The quoted text
    // names the field in that message.
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", RecyclerView.class);
    target.allSelecter = Utils.findRequiredViewAsType(source, R.id.all_selecter, "field 'allSelecter'", CheckBox.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    buyView = view;
    // The debouncing listener drops a click that comes right after another one, which keeps a
    // double tap from starting checkout or delete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.tv_delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.m_root_view, "field 'mRootView'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealHomeShoppingCarFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsList = null;
    target.allSelecter = null;
    target.allMoney = null;
    target.freight = null;
    target.buy = null;
    target.delete = null;
    target.moneyLayout = null;
    target.mRootView = null;
    target.swipeRefresh = null;

    // Removing the click listeners stops the views from calling back into the fragment after the
    // bindings are gone.
    buyView.setOnClickListener(null);
    buyView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
