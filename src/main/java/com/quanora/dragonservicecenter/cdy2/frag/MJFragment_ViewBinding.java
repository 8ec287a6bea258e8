/*
 * ButterKnife binding for MJFragment: the constructor looks up the four required views by id in
 * the inflated root and stores them in the fragment's fields. unbind sets them back to null.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class MJFragment_ViewBinding implements Unbinder {
  private MJFragment target;

  @UiThread
  public MJFragment_ViewBinding(MJFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.zonggongTxt = Utils.findRequiredViewAsType(source, R.id.zonggongTxt, "field 'zonggongTxt'", TextView.class);
    target.jiushiRel = Utils.findRequiredViewAsType(source, R.id.jiushiRel, "field 'jiushiRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MJFragment target = this.target;
    // Clearing target makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvGoods = null;
    target.zonggongTxt = null;
    target.jiushiRel = null;
  }
}
