/*
 * Connects the widgets of the order-details screen to fields of OrderDetailsTSActivity, sends
 * clicks on three of them to its onClick method, and later undoes both. The constructor looks up
 * each view by id under a root view and stores it on the activity. For each clickable view it also
 * keeps the view in a private field, so unbind can later detach the listener. unbind may run once,
 * after binding; it nulls every activity field and every kept view.
 */
package com.quanora.dragonservicecenter.zi.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.PhotoViewPager;

public class OrderDetailsTSActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private OrderDetailsTSActivity target;

  /**
   * Kept only so unbind can remove the click listener from ll_pic. The other two view fields do
   * the same for the tv_back and iv_back views, in that order.
   */
  private View view2131755584;

  private View view2131755606;

  private View view2131755607;

  @UiThread
  public OrderDetailsTSActivity_ViewBinding(OrderDetailsTSActivity target) {
    // Searches from the window's decor view, so the activity's content must already be in place or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsTSActivity_ViewBinding(final OrderDetailsTSActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception if the id is absent under source or the view has a
    // different type, and the message names the quoted field text. A layout change that drops one
    // of these ids therefore breaks binding here rather than at first use.
    target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", TextView.class);
    target.tv_kddh = Utils.findRequiredViewAsType(source, R.id.tv_kddh, "field 'tv_kddh'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_totalamount = Utils.findRequiredViewAsType(source, R.id.tv_totalamount, "field 'tv_totalamount'", TextView.class);
    target.tv_realpayamount = Utils.findRequiredViewAsType(source, R.id.tv_realpayamount, "field 'tv_realpayamount'", TextView.class);
    target.tv_lxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tv_lxr'", TextView.class);
    target.tv_lxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'tv_lxdh'", TextView.class);
    target.tv_jtdz = Utils.findRequiredViewAsType(source, R.id.tv_jtdz, "field 'tv_jtdz'", TextView.class);
    target.tv_thyy = Utils.findRequiredViewAsType(source, R.id.tv_thyy, "field 'tv_thyy'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.tv_tuihuo = Utils.findRequiredViewAsType(source, R.id.tv_tuihuo, "field 'tv_tuihuo'", TextView.class);
    target.tv_huanhuo = Utils.findRequiredViewAsType(source, R.id.tv_huanhuo, "field 'tv_huanhuo'", TextView.class);
    target.tv_ly = Utils.findRequiredViewAsType(source, R.id.tv_ly, "field 'tv_ly'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.rl_goods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rl_goods'", RecyclerView.class);
    // ll_pic is both a stored field and a click target. It is found once as a plain View and then
    // cast for the field, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.ll_pic, "field 'll_pic' and method 'onClick'");
    target.ll_pic = Utils.castView(view, R.id.ll_pic, "field 'll_pic'", LinearLayout.class);
    view2131755584 = view;
    // The debouncing listener ignores clicks that arrive before the main thread runs its next
    // queued task, so a fast double tap calls onClick once. The activity tells the three sources
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
    target.m_photoViewPager = Utils.findRequiredViewAsType(source, R.id.m_photoViewPager, "field 'm_photoViewPager'", PhotoViewPager.class);
    // tv_back and iv_back have no field on the activity; they are looked up only to attach the
    // shared onClick handler.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131755606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131755607 = view;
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
    OrderDetailsTSActivity target = this.target;
    // target is cleared right after this check, so any later call trips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orderno = null;
    target.tv_kddh = null;
    target.tv_freight = null;
    target.tv_totalamount = null;
    target.tv_realpayamount = null;
    target.tv_lxr = null;
    target.tv_lxdh = null;
    target.tv_jtdz = null;
    target.tv_thyy = null;
    target.tv_call = null;
    target.tv_tuihuo = null;
    target.tv_huanhuo = null;
    target.tv_ly = null;
    target.tv_title = null;
    target.iv_state = null;
    target.rl_goods = null;
    target.ll_pic = null;
    target.rl_layout = null;
    target.tv_indicator = null;
    target.m_photoViewPager = null;

    // Each anonymous listener holds the activity. Detaching the listeners and dropping the kept
    // views means this binding no longer holds the activity or the views.
    view2131755584.setOnClickListener(null);
    view2131755584 = null;
    view2131755606.setOnClickListener(null);
    view2131755606 = null;
    view2131755607.setOnClickListener(null);
    view2131755607 = null;
  }
}
