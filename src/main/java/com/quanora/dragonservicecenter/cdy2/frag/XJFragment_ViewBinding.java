/*
 * Implements ButterKnife's Unbinder for XJFragment: the constructor looks up each of the six
 * annotated views in the inflated layout by id and assigns them to the fragment's fields, and
 * unbind sets those fields back to null.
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

public class XJFragment_ViewBinding implements Unbinder {
  private XJFragment target;

  @UiThread
  public XJFragment_ViewBinding(XJFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is used in that error message.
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
    XJFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail with this
    // exception instead of repeating the work.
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
