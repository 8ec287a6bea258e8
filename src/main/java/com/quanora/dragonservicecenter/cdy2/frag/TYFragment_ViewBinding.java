/*
 * Wires the refresh layout, list, summary text and header container from TYFragment's inflated
 * view into its fields, ready as soon as ButterKnife.bind returns. unbind drops those references
 * and clears its own target, so a second call fails.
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

public class TYFragment_ViewBinding implements Unbinder {
  private TYFragment target;

  @UiThread
  public TYFragment_ViewBinding(TYFragment target, View source) {
    this.target = target;

    // Each lookup is by id and cast to the given type. A missing view fails here, with the quoted
    // field description in the message.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.zonggongTxt = Utils.findRequiredViewAsType(source, R.id.zonggongTxt, "field 'zonggongTxt'", TextView.class);
    target.jiushiRel = Utils.findRequiredViewAsType(source, R.id.jiushiRel, "field 'jiushiRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TYFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvGoods = null;
    target.zonggongTxt = null;
    target.jiushiRel = null;
  }
}
