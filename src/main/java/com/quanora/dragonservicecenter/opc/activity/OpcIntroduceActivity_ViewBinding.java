/*
 * Fills the nine view fields of an OpcIntroduceActivity from a root view and sends clicks on four
 * views (tv_z, the back icon, the license and the pay buttons) to its onViewClicked, passing the
 * clicked view so the activity can switch on its id. Each clickable view is kept in a field so
 * unbind can detach its listener. unbind also nulls the activity's view fields and may run only
 * once per binding.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.MyJzvdStd;

public class OpcIntroduceActivity_ViewBinding implements Unbinder {
  private OpcIntroduceActivity target;

  /**
   * These four fields hold the clickable views so unbind can remove their listeners later.
   */
  private View view7f09023b;

  private View view7f0902b6;

  private View view7f0902e0;

  private View view7f090223;

  @UiThread
  public OpcIntroduceActivity_ViewBinding(OpcIntroduceActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as it
    // does in the activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpcIntroduceActivity_ViewBinding(final OpcIntroduceActivity target, View source) {
    this.target = target;

    View view;
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_trade_name = Utils.findRequiredViewAsType(source, R.id.tv_trade_name, "field 'tv_trade_name'", TextView.class);
    target.tv_cnt = Utils.findRequiredViewAsType(source, R.id.tv_cnt, "field 'tv_cnt'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_z is both a field and a click target, so it is found once, then cast to TextView for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_z, "field 'tv_z' and method 'onViewClicked'");
    target.tv_z = Utils.castView(view, R.id.tv_z, "field 'tv_z'", TextView.class);
    view7f0902e0 = view;
    // Debounced, so rapid repeat taps do not reach onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vv_video = Utils.findRequiredViewAsType(source, R.id.vv_video, "field 'vv_video'", MyJzvdStd.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    // The back icon has no field in the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license, "method 'onViewClicked'");
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tg, "method 'onViewClicked'");
    view7f09023b = view;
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
    OpcIntroduceActivity target = this.target;
    // Calling unbind a second time fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_logo = null;
    target.tv_level = null;
    target.tv_trade_name = null;
    target.tv_cnt = null;
    target.tv_info = null;
    target.tv_title = null;
    target.tv_z = null;
    target.vv_video = null;
    target.rvPhotos = null;

    // Removing each listener before dropping the reference stops the views from calling into the
    // activity after unbinding.
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f090223.setOnClickListener(null);
    view7f090223 = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
  }
}
