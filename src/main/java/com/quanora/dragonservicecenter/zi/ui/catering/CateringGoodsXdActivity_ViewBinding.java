/*
 * Looks up the catering order screen's views in a root view, stores them in the activity's fields,
 * and sends clicks on four of those views to the activity's single onViewClicked handler.
 * Construction binds everything at once, and unbind undoes it by nulling the activity's fields and
 * removing the listeners it set. The binding keeps its own references to the clicked views so
 * unbind can still reach them after the activity's fields are cleared. The expected order is one
 * construction followed by at most one unbind.
 */
package com.quanora.dragonservicecenter.zi.ui.catering;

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

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;

public class CateringGoodsXdActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. Unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private CateringGoodsXdActivity target;

  /**
   * This is kept apart from the activity's field so unbind can remove the click listener. The next
   * three fields do the same for the other clickable views.
   */
  private View placeOrderView;

  private View tvTimeView;

  private View ivLongQuanInfoView;

  private View tvBackView;

  @UiThread
  public CateringGoodsXdActivity_ViewBinding(CateringGoodsXdActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateringGoodsXdActivity_ViewBinding(final CateringGoodsXdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // another type. A layout mismatch therefore fails at bind time instead of showing up later as
    // a null.
    target.tvLongBi = Utils.findRequiredViewAsType(source, R.id.tv_long_bi, "field 'tvLongBi'", TextView.class);
    target.tvLongQuanTitle = Utils.findRequiredViewAsType(source, R.id.tv_long_quan_title, "field 'tvLongQuanTitle'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvRealPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvRealPayMoney'", TextView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.switchLb = Utils.findRequiredViewAsType(source, R.id.switch_long_bi, "field 'switchLb'", Switch.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // The button is fetched once as a plain View so the same object can be cast into the field,
    // saved for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.place_order, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.place_order, "field 'btnNext'", Button.class);
    placeOrderView = view;
    // The debouncing listener filters rapid repeated taps before forwarding them, which helps keep
    // a quick double tap on the order button from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tl_people = Utils.findRequiredViewAsType(source, R.id.tl_people, "field 'tl_people'", TabLayout.class);
    target.tl_date = Utils.findRequiredViewAsType(source, R.id.tl_date, "field 'tl_date'", TabLayout.class);
    target.tl_time = Utils.findRequiredViewAsType(source, R.id.tl_time, "field 'tl_time'", TabLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has no activity field, so the binding's own reference is the only handle kept for
    // it.
    view = Utils.findRequiredView(source, R.id.iv_long_quan_info, "method 'onViewClicked'");
    ivLongQuanInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringGoodsXdActivity target = this.target;
    // This guard stops a second unbind, which would otherwise hit the view references already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLongBi = null;
    target.tvLongQuanTitle = null;
    target.tvGoodsCount = null;
    target.tvRealPayMoney = null;
    target.recycle_view = null;
    target.switchLb = null;
    target.et_remark = null;
    target.btnNext = null;
    target.tl_people = null;
    target.tl_date = null;
    target.tl_time = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_time = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so views
    // that outlive it do not keep it reachable.
    placeOrderView.setOnClickListener(null);
    placeOrderView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    ivLongQuanInfoView.setOnClickListener(null);
    ivLongQuanInfoView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
