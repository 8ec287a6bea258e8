/*
 * Connects the shopping-cart fragment's layout to its view fields and click handling. The
 * constructor looks up each required view in the given root, stores it on the fragment, and wires
 * four clickable views to the fragment's onViewClicked. unbind reverses all of this. The binding
 * keeps its own references to the clickable views so that unbind can remove their listeners.
 * Construction must come before unbind, and unbind may run only once.
 */
package com.quanora.dragonservicecenter.zi.ui.fragment;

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

public class ZRealHomeShoppingCarFragment_ViewBinding implements Unbinder {
  private ZRealHomeShoppingCarFragment target;

  /**
   * Kept only so that unbind can detach the click listener; the fragment's own field is cleared
   * separately.
   */
  private View buyView;

  private View deleteView;

  private View tvDcView;

  private View tvWmView;

  /**
   * A missing id or a wrong view type makes the ButterKnife lookup throw, and the message names
   * the field from the description string, so the layout must contain every id listed here.
   */
  @UiThread
  public ZRealHomeShoppingCarFragment_ViewBinding(final ZRealHomeShoppingCarFragment target,
      View source) {
    this.target = target;

    View view;
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", RecyclerView.class);
    target.allSelecter = Utils.findRequiredViewAsType(source, R.id.all_selecter, "field 'allSelecter'", CheckBox.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    // The view is found as a plain View and then cast, because the same instance is both stored in
    // the fragment field and given the listener.
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    buyView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. All four handlers call the same
    // onViewClicked, so the fragment must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.tv_delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.m_root_view, "field 'mRootView'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dc, "field 'tv_dc' and method 'onViewClicked'");
    target.tv_dc = Utils.castView(view, R.id.tv_dc, "field 'tv_dc'", TextView.class);
    tvDcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wm, "field 'tv_wm' and method 'onViewClicked'");
    target.tv_wm = Utils.castView(view, R.id.tv_wm, "field 'tv_wm'", TextView.class);
    tvWmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZRealHomeShoppingCarFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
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
    target.tv_dc = null;
    target.tv_wm = null;

    // Removing the listeners ends the anonymous handlers' hold on the fragment, which they
    // captured as target.
    buyView.setOnClickListener(null);
    buyView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    tvDcView.setOnClickListener(null);
    tvDcView = null;
    tvWmView.setOnClickListener(null);
    tvWmView = null;
  }
}
