/*
 * Binds CYFragment's four view fields for ButterKnife and clears them again. The constructor looks
 * each field up by id in the inflated view, and unbind sets them back to null. ButterKnife.bind in
 * onCreateView returns this object as the Unbinder that onDestroyView calls.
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

public class CYFragment_ViewBinding implements Unbinder {
  private CYFragment target;

  @UiThread
  public CYFragment_ViewBinding(CYFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has a different
    // type. The error message names the field.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.zonggongTxt = Utils.findRequiredViewAsType(source, R.id.zonggongTxt, "field 'zonggongTxt'", TextView.class);
    target.jiushiRel = Utils.findRequiredViewAsType(source, R.id.jiushiRel, "field 'jiushiRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CYFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvGoods = null;
    target.zonggongTxt = null;
    target.jiushiRel = null;
  }
}
