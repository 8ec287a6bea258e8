/*
 * Binds a fragment's views to its fields and sends their clicks to it. The constructor looks up
 * each required view in the source layout by id and casts it to the field's type. For buy, delete,
 * tv_dc and tv_wm it also installs a debouncing click listener that calls the fragment's
 * onViewClicked, and keeps each of those views here so their listeners can be removed later.
 * unbind can succeed only once: it nulls every bound field on the fragment and detaches the four
 * listeners, and a second call throws IllegalStateException.
 */
package com.quanora.dragonservicecenter.cdy2;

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

public class ZRealHomeShoppingCarFragment2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value tells unbind the bindings are
   * already gone.
   */
  private ZRealHomeShoppingCarFragment2 target;

  /**
   * Kept only so unbind can remove this view's click listener; target.buy refers to the same view.
   */
  private View buyView;

  private View deleteView;

  private View tvDcView;

  private View tvWmView;

  @UiThread
  public ZRealHomeShoppingCarFragment2_ViewBinding(final ZRealHomeShoppingCarFragment2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // RecyclerView; the quoted text names the field in that error.
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", RecyclerView.class);
    target.allSelecter = Utils.findRequiredViewAsType(source, R.id.all_selecter, "field 'allSelecter'", CheckBox.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    // Looked up once and used twice, so the field and the click source are the same view.
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    buyView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding one to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onViewClicked, which has to tell them apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.tv_delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wm, "field 'tv_wm' and method 'onViewClicked'");
    target.tv_wm = Utils.castView(view, R.id.tv_wm, "field 'tv_wm'", TextView.class);
    tvWmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZRealHomeShoppingCarFragment2 target = this.target;
    // After the first unbind target is null, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views so they are not held after unbinding.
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

    // Each anonymous listener captures target; removing it means the view no longer points back at
    // the fragment.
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
