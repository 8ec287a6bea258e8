/*
 * Looks up the order-form views of CateringGoodsXdWmActivity inside a root view and stores them in
 * the activity's fields. It routes clicks on four views to the activity's one onViewClicked
 * method, which receives the tapped view. The constructor must run after the activity's layout is
 * in place, because every lookup is required and fails when its id is missing. unbind reverses
 * this by clearing the activity's view fields and detaching the four listeners, and it may be
 * called only once per binding.
 */
package com.quanora.dragonservicecenter.zi.ui.catering;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class CateringGoodsXdWmActivity_ViewBinding implements Unbinder {
  private CateringGoodsXdWmActivity target;

  private View addressLayoutView;

  private View tvBackView;

  private View placeOrderView;

  /**
   * The info icon is bound only for clicks, not to a field, so this reference is the only way
   * unbind can reach it.
   */
  private View ivLongBiInfoView;

  @UiThread
  public CateringGoodsXdWmActivity_ViewBinding(CateringGoodsXdWmActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found; the window must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateringGoodsXdWmActivity_ViewBinding(final CateringGoodsXdWmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the expected class,
    // and the error message uses the field text given here.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tvLongBi = Utils.findRequiredViewAsType(source, R.id.tv_long_bi, "field 'tvLongBi'", TextView.class);
    target.tvLongBiTitle = Utils.findRequiredViewAsType(source, R.id.tv_long_bi_title, "field 'tvLongBiTitle'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    // The tvRealPayMoney field is filled from the tv_goods_amount view, so code that reads that
    // field reads the amount shown in that view.
    target.tvRealPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvRealPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onViewClicked'");
    target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    addressLayoutView = view;
    // The debounced listener filters rapid repeat taps and captures target, which is why unbind
    // must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.rgDistributionType = Utils.findRequiredViewAsType(source, R.id.rg_distribution_type, "field 'rgDistributionType'", RadioGroup.class);
    target.switchLb = Utils.findRequiredViewAsType(source, R.id.switch_long_bi, "field 'switchLb'", Switch.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.place_order, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.place_order, "field 'btnNext'", Button.class);
    placeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; the activity keeps no field for this icon.
    view = Utils.findRequiredView(source, R.id.iv_long_bi_info, "method 'onViewClicked'");
    ivLongBiInfoView = view;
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
    CateringGoodsXdWmActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of touching the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.address = null;
    target.tvMoney = null;
    target.tv_freight = null;
    target.tvLongBi = null;
    target.tvLongBiTitle = null;
    target.tvGoodsCount = null;
    target.tvRealPayMoney = null;
    target.addressLayout = null;
    target.recycleView = null;
    target.rgDistributionType = null;
    target.switchLb = null;
    target.et_remark = null;
    target.tvBack = null;
    target.btnNext = null;

    // Each listener holds the activity through the captured target, so detaching them releases it
    // even if the views outlive the binding.
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    placeOrderView.setOnClickListener(null);
    placeOrderView = null;
    ivLongBiInfoView.setOnClickListener(null);
    ivLongBiInfoView = null;
  }
}
