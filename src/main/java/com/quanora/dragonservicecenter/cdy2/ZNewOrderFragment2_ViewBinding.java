/*
 * Binds four layout views of ZNewOrderFragment2 to its annotated fields by view id and sets those
 * fields back to null on unbind. The fragment keeps the returned Unbinder and calls unbind when
 * its view is destroyed.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZNewOrderFragment2_ViewBinding implements Unbinder {
  private ZNewOrderFragment2 target;

  @UiThread
  public ZNewOrderFragment2_ViewBinding(ZNewOrderFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.maxList = Utils.findRequiredViewAsType(source, R.id.max_list, "field 'maxList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZNewOrderFragment2 target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.mTabLayout = null;
    target.maxList = null;
    target.smartRefreshLayout = null;
  }
}
