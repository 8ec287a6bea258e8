/*
 * Connects PlaceOrderActivity's order form to its layout. The constructor looks up each bound id
 * under the source view and stores it in the activity's field. It sets a debouncing listener on
 * six views that forwards to onViewClicked(View), and keeps those six views here for unbind.
 * unbind, allowed once, nulls the activity's fields and then removes each listener.
 */
package com.quanora.dragonservicecenter.activity;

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

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * PlaceOrderActivity's @BindView fields and sends the bound clicks to its @OnClick method;
 * unbind() clears them again.
 */
public class PlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private PlaceOrderActivity target;

  /**
   * Views with click listeners, kept so unbind can detach them; three of them, the info icons,
   * have no activity field.
   */
  private View tvBackView;

  private View addressLayoutView;

  private View placeOrderView;

  private View ivLongQuanInfoView;

  private View ivFreightInfoView;

  private View ivTaxInfoView;

  @UiThread
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    // Uses the decor view as source, so setContentView must already have run or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the description string if tv_back is
    // absent; castView throws the same type if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores clicks on debounced views until its posted re-enable has run
    // on the main thread, so a double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onViewClicked'");
    target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // tvRealPayMoney is bound to R.id.tv_goods_amount; the field name and the id differ, so search
    // by id when changing the layout.
    target.tvRealPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvRealPayMoney'", TextView.class);
    // The place_order button becomes the activity's btnNext, and its raw view is kept as
    // placeOrderView.
    view = Utils.findRequiredView(source, R.id.place_order, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.place_order, "field 'btnNext'", Button.class);
    placeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLongQuan = Utils.findRequiredViewAsType(source, R.id.tv_long_quan, "field 'tvLongQuan'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    // The cast is to android.widget.Switch, so the layout element must be of that class or binding
    // throws.
    target.switchQuan = Utils.findRequiredViewAsType(source, R.id.switch_long_quan, "field 'switchQuan'", Switch.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.rgDistributionType = Utils.findRequiredViewAsType(source, R.id.rg_distribution_type, "field 'rgDistributionType'", RadioGroup.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tvLongQuanTitle = Utils.findRequiredViewAsType(source, R.id.tv_long_quan_title, "field 'tvLongQuanTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_tax_price, "field 'tvTaxPrice'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    // Bound with findRequiredView only, so the field is a plain View and any view type in the
    // layout is accepted.
    target.line_long_quan = Utils.findRequiredView(source, R.id.line_long_quan, "field 'line_long_quan'");
    target.container_long_quan = Utils.findRequiredViewAsType(source, R.id.container_long_quan, "field 'container_long_quan'", LinearLayout.class);
    target.line_long_quan_text = Utils.findRequiredView(source, R.id.line_long_quan_text, "field 'line_long_quan_text'");
    target.container_long_quan_text = Utils.findRequiredViewAsType(source, R.id.container_long_quan_text, "field 'container_long_quan_text'", LinearLayout.class);
    // The three info icons have no activity field; they exist here only as click sources passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_long_quan_info, "method 'onViewClicked'");
    ivLongQuanInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_freight_info, "method 'onViewClicked'");
    ivFreightInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tax_info, "method 'onViewClicked'");
    ivTaxInfoView = view;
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
    PlaceOrderActivity target = this.target;
    // Throws on a second unbind rather than dereferencing the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twenty-one activity fields set in the constructor is cleared before the
    // listeners are removed.
    target.tvBack = null;
    target.addressLayout = null;
    target.recycleView = null;
    target.tvRealPayMoney = null;
    target.btnNext = null;
    target.tvLongQuan = null;
    target.tvGoodsCount = null;
    target.switchQuan = null;
    target.name = null;
    target.address = null;
    target.tvFreight = null;
    target.rgDistributionType = null;
    target.et_remark = null;
    target.tvLongQuanTitle = null;
    target.tvMoney = null;
    target.tvTaxPrice = null;
    target.info = null;
    target.line_long_quan = null;
    target.container_long_quan = null;
    target.line_long_quan_text = null;
    target.container_long_quan_text = null;

    // Each listener is an anonymous class holding target, so removing it keeps the views from
    // holding the activity after unbind.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    placeOrderView.setOnClickListener(null);
    placeOrderView = null;
    ivLongQuanInfoView.setOnClickListener(null);
    ivLongQuanInfoView = null;
    ivFreightInfoView.setOnClickListener(null);
    ivFreightInfoView = null;
    ivTaxInfoView.setOnClickListener(null);
    ivTaxInfoView = null;
  }
}
