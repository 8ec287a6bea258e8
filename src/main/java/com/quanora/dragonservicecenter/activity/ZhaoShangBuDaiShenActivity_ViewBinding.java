/*
 * Connects ZhaoShangBuDaiShenActivity's annotated fields to the views in its layout and routes
 * clicks on five of them to onViewClicked. The constructor looks up each view by id in the source
 * view, casts it to the field's type and assigns it. For clickable views it also keeps the view in
 * a field of its own and installs a listener. unbind later reverses every step using the
 * references kept here, and it may run only once per binding.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhaoShangBuDaiShenActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private ZhaoShangBuDaiShenActivity target;

  /**
   * Kept so unbind can remove the click listener even after the activity's own field has been
   * nulled.
   */
  private View tvBackClickView;
  private View btErweimaClickView;
  private View btChenggongClickView;
  private View btShibaiClickView;
  private View btZongheClickView;

  @UiThread
  public ZhaoShangBuDaiShenActivity_ViewBinding(ZhaoShangBuDaiShenActivity target) {
    // Without an explicit source, views are searched for in the whole window, which requires
    // setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhaoShangBuDaiShenActivity_ViewBinding(final ZhaoShangBuDaiShenActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it forwards the tapped view to
    // onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are looked up and cast in one call.
    target.maxList = Utils.findRequiredViewAsType(source, R.id.max_list, "field 'maxList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_erweima, "field 'btErweima' and method 'onViewClicked'");
    target.btErweima = Utils.castView(view, R.id.bt_erweima, "field 'btErweima'", Button.class);
    btErweimaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chenggong, "field 'btChenggong' and method 'onViewClicked'");
    target.btChenggong = Utils.castView(view, R.id.bt_chenggong, "field 'btChenggong'", Button.class);
    btChenggongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shibai, "field 'btShibai' and method 'onViewClicked'");
    target.btShibai = Utils.castView(view, R.id.bt_shibai, "field 'btShibai'", Button.class);
    btShibaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_zonghe, "field 'btZonghe' and method 'onViewClicked'");
    target.btZonghe = Utils.castView(view, R.id.bt_zonghe, "field 'btZonghe'", Button.class);
    btZongheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhaoShangBuDaiShenActivity target = this.target;
    // A second unbind fails fast here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.maxList = null;
    target.smartRefreshLayout = null;
    target.btErweima = null;
    target.btChenggong = null;
    target.btShibai = null;
    target.btZonghe = null;
    target.tvName = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    btErweimaClickView.setOnClickListener(null);
    btErweimaClickView = null;
    btChenggongClickView.setOnClickListener(null);
    btChenggongClickView = null;
    btShibaiClickView.setOnClickListener(null);
    btShibaiClickView = null;
    btZongheClickView.setOnClickListener(null);
    btZongheClickView = null;
  }
}
