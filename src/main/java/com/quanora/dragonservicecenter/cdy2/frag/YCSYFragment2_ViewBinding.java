/*
 * Binds the views of a YCSYFragment2 layout into that fragment's fields and routes five clickable
 * views to its onClick through debounced listeners. The constructor does all finding and wiring at
 * once; unbind reverses it by clearing the fields and listeners. unbind can succeed only once.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.quanora.dragonservicecenter.R;

public class YCSYFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private YCSYFragment2 target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View qbTxtView;

  private View qbTxttwoView;

  private View tvSearchView;

  private View ivBackView;

  private View ivTopView;

  @UiThread
  public YCSYFragment2_ViewBinding(final YCSYFragment2 target, View source) {
    this.target = target;

    View view;
    target.bannerType = Utils.findRequiredViewAsType(source, R.id.banner_type, "field 'bannerType'", BGABanner.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.qbTxt, "field 'qbTxt' and method 'onClick'");
    target.qbTxt = Utils.castView(view, R.id.qbTxt, "field 'qbTxt'", TextView.class);
    qbTxtView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qbTxttwo, "field 'qbTxttwo' and method 'onClick'");
    target.qbTxttwo = Utils.castView(view, R.id.qbTxttwo, "field 'qbTxttwo'", TextView.class);
    qbTxttwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.rv_goodsOne = Utils.findRequiredViewAsType(source, R.id.rv_goodsOne, "field 'rv_goodsOne'", RecyclerView.class);
    target.rv_goodsTwo = Utils.findRequiredViewAsType(source, R.id.rv_goodsTwo, "field 'rv_goodsTwo'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // The search view is a click target only and has no field.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "method 'onClick'");
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because target is already null after the first.
    YCSYFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerType = null;
    target.qbTxt = null;
    target.qbTxttwo = null;
    target.rvGoods = null;
    target.rv_goodsOne = null;
    target.rv_goodsTwo = null;
    target.mRefresh = null;

    qbTxtView.setOnClickListener(null);
    qbTxtView = null;
    qbTxttwoView.setOnClickListener(null);
    qbTxttwoView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
