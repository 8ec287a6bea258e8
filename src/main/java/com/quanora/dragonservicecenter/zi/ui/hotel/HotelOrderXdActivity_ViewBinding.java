/*
 * Binds the hotel order screen's views to fields of its activity. Clicks on five views are routed
 * to the activity's single onClick, and unbind undoes all of it. The one-argument constructor
 * passes the window's decor view to the two-argument constructor, so the whole window is searched.
 * Each required lookup throws if its id is missing from the layout or the view has the wrong type.
 * unbind clears target first, so it can succeed only once.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * Holds the activity until unbind so it can null the activity's fields. The view fields keep the
 * clickable views so their listeners can be removed.
 */
public class HotelOrderXdActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. A later unbind call sees null and throws.
   */
  private HotelOrderXdActivity target;

  /**
   * Each view7f… field keeps one clickable view found in the constructor, so unbind can remove
   * that view's listener without looking it up again.
   */
  private View view7f090730;

  private View view7f090c75;

  private View view7f0904cb;

  private View view7f090814;

  private View view7f09046a;

  @UiThread
  public HotelOrderXdActivity_ViewBinding(HotelOrderXdActivity target) {
    // Uses the decor view as the root, so ids anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelOrderXdActivity_ViewBinding(final HotelOrderXdActivity target, View source) {
    this.target = target;

    View view;
    target.tv_dpmc = Utils.findRequiredViewAsType(source, R.id.tv_dpmc, "field 'tv_dpmc'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    // The view is looked up once and used twice: it is cast into the activity's field and it gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.place_order, "field 'place_order' and method 'onClick'");
    target.place_order = Utils.castView(view, R.id.place_order, "field 'place_order'", Button.class);
    view7f090730 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's reset has
    // run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_roomNum, "field 'tv_roomNum' and method 'onClick'");
    target.tv_roomNum = Utils.castView(view, R.id.tv_roomNum, "field 'tv_roomNum'", TextView.class);
    view7f090c75 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvLongQuanTitle = Utils.findRequiredViewAsType(source, R.id.tv_long_quan_title, "field 'tvLongQuanTitle'", TextView.class);
    target.tvLongBi = Utils.findRequiredViewAsType(source, R.id.tv_long_bi, "field 'tvLongBi'", TextView.class);
    target.switchLb = Utils.findRequiredViewAsType(source, R.id.switch_long_bi, "field 'switchLb'", Switch.class);
    target.tvRealPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvRealPayMoney'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_startDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tv_startDate'", TextView.class);
    target.tv_endDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tv_endDate'", TextView.class);
    // This view has no field in the activity; it is only looked up to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_long_quan_info, "method 'onClick'");
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'onClick'");
    view7f090814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09046a = view;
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
    HotelOrderXdActivity target = this.target;
    // Guards against a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the guard above.
    this.target = null;

    target.tv_dpmc = null;
    target.et_name = null;
    target.et_tel = null;
    target.place_order = null;
    target.tv_roomNum = null;
    target.recycleView = null;
    target.tvLongQuanTitle = null;
    target.tvLongBi = null;
    target.switchLb = null;
    target.tvRealPayMoney = null;
    target.et_remark = null;
    target.tv_startDate = null;
    target.tv_endDate = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    view7f090730.setOnClickListener(null);
    view7f090730 = null;
    view7f090c75.setOnClickListener(null);
    view7f090c75 = null;
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f090814.setOnClickListener(null);
    view7f090814 = null;
    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
  }
}
