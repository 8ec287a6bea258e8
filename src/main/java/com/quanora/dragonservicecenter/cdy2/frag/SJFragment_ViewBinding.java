/*
 * Binds SJFragment's six view fields to views found by id in the inflated root, and clears them
 * again on unbind. The constructor assigns each field with findRequiredViewAsType, which fails
 * with the given field description if a view is missing or has the wrong type. unbind sets those
 * same fields, and the stored target, to null.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class SJFragment_ViewBinding implements Unbinder {
  private SJFragment target;

  @UiThread
  public SJFragment_ViewBinding(SJFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.lay_bottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'lay_bottom'", LinearLayout.class);
    target.quanxuanRel = Utils.findRequiredViewAsType(source, R.id.quanxuanRel, "field 'quanxuanRel'", RelativeLayout.class);
    target.quanxainImg = Utils.findRequiredViewAsType(source, R.id.quanxainImg, "field 'quanxainImg'", ImageView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SJFragment target = this.target;
    // target is set to null by the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvGoods = null;
    target.lay_bottom = null;
    target.quanxuanRel = null;
    target.quanxainImg = null;
    target.tv_delete = null;
  }
}
