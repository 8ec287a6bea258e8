/*
 * Binds CateringOrderDetailsWmActivity's @BindView fields and click handlers to views in a source
 * view, by default the window's decor view. It must be built after setContentView, as
 * ButterKnife.bind in onCreate does, because each required lookup throws if its id is absent.
 * tv_clear_order, tv_phone and tv_back get debounced listeners that forward to target.onClick.
 * unbind nulls every field and listener; a second call throws IllegalStateException.
 */
package com.quanora.dragonservicecenter.zi.ui.catering;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class CateringOrderDetailsWmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private CateringOrderDetailsWmActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View view7f090a43;

  private View view7f090a67;

  private View view7f090c11;

  @UiThread
  public CateringOrderDetailsWmActivity_ViewBinding(CateringOrderDetailsWmActivity target) {
    // Using the decor view lets the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateringOrderDetailsWmActivity_ViewBinding(final CateringOrderDetailsWmActivity target,
      View source) {
    this.target = target;

    View view;
    target.rl_goods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rl_goods'", RecyclerView.class);
    target.tv_qymc = Utils.findRequiredViewAsType(source, R.id.tv_qymc, "field 'tv_qymc'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_long_bi = Utils.findRequiredViewAsType(source, R.id.tv_long_bi, "field 'tv_long_bi'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_dpAddr = Utils.findRequiredViewAsType(source, R.id.tv_dpAddr, "field 'tv_dpAddr'", TextView.class);
    // tv_clear_order is both a field and a click target, so it is found once, cast into the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_clear_order, "field 'tv_clear_order' and method 'onClick'");
    target.tv_clear_order = Utils.castView(view, R.id.tv_clear_order, "field 'tv_clear_order'", TextView.class);
    view7f090a67 = view;
    // The debouncing listener drops clicks that come right after an accepted one, so a quick
    // double tap can't send two cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tktime = Utils.findRequiredViewAsType(source, R.id.tv_tktime, "field 'tv_tktime'", TextView.class);
    target.tv_sqsj = Utils.findRequiredViewAsType(source, R.id.tv_sqsj, "field 'tv_sqsj'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // tv_phone and tv_back have no fields; they are looked up only to attach the forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    view7f090c11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f090a43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringOrderDetailsWmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failure further down still leaves the binding marked as
    // released.
    this.target = null;

    target.rl_goods = null;
    target.tv_qymc = null;
    target.tv_money = null;
    target.tv_freight = null;
    target.tv_all = null;
    target.tv_long_bi = null;
    target.tv_remark = null;
    target.tv_orderno = null;
    target.tv_create_time = null;
    target.tv_dpAddr = null;
    target.tv_clear_order = null;
    target.tv_tktime = null;
    target.tv_sqsj = null;
    target.tv_name = null;

    // Removing the listeners stops the views from keeping the activity reachable through target.
    view7f090a67.setOnClickListener(null);
    view7f090a67 = null;
    view7f090c11.setOnClickListener(null);
    view7f090c11 = null;
    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
  }
}
