/*
 * Binds the views of the order-placement screen to fields of OrderDetailsXdActivity and sends
 * clicks from six views to its onViewClicked method. The constructor finds each id under a root
 * view and writes it into the activity. For clickable views it also keeps the view privately, so
 * unbind can detach its listener. The address layout, back text and place-order button are also
 * stored on the activity, while the three info icons are click targets only. unbind nulls all of
 * these and can run once.
 */
package com.quanora.dragonservicecenter.zi.ui.order;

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

public class OrderDetailsXdActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Set to null by unbind so that a repeat call is rejected.
   */
  private OrderDetailsXdActivity target;

  /**
   * Kept for listener removal in unbind, and holds the address layout. The five fields below hold,
   * in binding order, the back text, the place-order button and the three info icons.
   */
  private View view2131755255;

  private View view2131755606;

  private View view2131755116;

  private View view2131755649;

  private View view2131755650;

  private View view2131755629;

  @UiThread
  public OrderDetailsXdActivity_ViewBinding(OrderDetailsXdActivity target) {
    // Looks views up from the decor view, so the content layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsXdActivity_ViewBinding(final OrderDetailsXdActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // Field names do not always follow the id: tv_money feeds tvMoney and tv_goods_amount feeds
    // tvRealPayMoney. Search by id when tracing a widget.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tv_tax_price = Utils.findRequiredViewAsType(source, R.id.tv_tax_price, "field 'tv_tax_price'", TextView.class);
    target.shuifeiLin = Utils.findRequiredViewAsType(source, R.id.shuifeiLin, "field 'shuifeiLin'", LinearLayout.class);
    // No type argument is given, so these two are kept as plain View and any widget type under
    // those ids satisfies the lookup.
    target.shuifeiTopView = Utils.findRequiredView(source, R.id.shuifeiTopView, "field 'shuifeiTopView'");
    target.yunfeiBotView = Utils.findRequiredView(source, R.id.yunfeiBotView, "field 'yunfeiBotView'");
    target.tvLongBi = Utils.findRequiredViewAsType(source, R.id.tv_long_bi, "field 'tvLongBi'", TextView.class);
    target.tvLongBiTitle = Utils.findRequiredViewAsType(source, R.id.tv_long_bi_title, "field 'tvLongBiTitle'", TextView.class);
    target.tvLongQuan = Utils.findRequiredViewAsType(source, R.id.tv_long_quan, "field 'tvLongQuan'", TextView.class);
    target.tvLongQuanTitle = Utils.findRequiredViewAsType(source, R.id.tv_long_quan_title, "field 'tvLongQuanTitle'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvRealPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvRealPayMoney'", TextView.class);
    // Found as a View first and then cast, so the field and the listener share one lookup. A wrong
    // widget type fails in the cast, with the field's text in the message.
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onViewClicked'");
    target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    view2131755255 = view;
    // Every click listener here forwards to the same onViewClicked, which has to branch on the
    // view it receives. Debouncing drops clicks that arrive before the main thread runs its next
    // queued task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // rgDistributionType and the two switches are bound without listeners; any change handling for
    // them is left to the activity.
    target.rgDistributionType = Utils.findRequiredViewAsType(source, R.id.rg_distribution_type, "field 'rgDistributionType'", RadioGroup.class);
    target.switchLb = Utils.findRequiredViewAsType(source, R.id.switch_long_bi, "field 'switchLb'", Switch.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.switchQuan = Utils.findRequiredViewAsType(source, R.id.switch_long_quan, "field 'switchQuan'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131755606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The place_order id is stored on the activity as btnNext, typed Button.
    view = Utils.findRequiredView(source, R.id.place_order, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.place_order, "field 'btnNext'", Button.class);
    view2131755116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    // The three info icons are click-only: they get no activity field, just a kept view so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_long_quan_info, "method 'onViewClicked'");
    view2131755649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tax_info, "method 'onViewClicked'");
    view2131755650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_freight_info, "method 'onViewClicked'");
    view2131755629 = view;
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
    OrderDetailsXdActivity target = this.target;
    // Rejects a second unbind; target is nulled before the fields, so the check also holds after a
    // partial run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.address = null;
    target.tvMoney = null;
    target.tvFreight = null;
    target.tv_tax_price = null;
    target.shuifeiLin = null;
    target.shuifeiTopView = null;
    target.yunfeiBotView = null;
    target.tvLongBi = null;
    target.tvLongBiTitle = null;
    target.tvLongQuan = null;
    target.tvLongQuanTitle = null;
    target.tvGoodsCount = null;
    target.tvRealPayMoney = null;
    target.addressLayout = null;
    target.recycleView = null;
    target.rgDistributionType = null;
    target.switchLb = null;
    target.et_remark = null;
    target.switchQuan = null;
    target.tvBack = null;
    target.btnNext = null;
    target.layout1 = null;
    target.layout2 = null;

    // Removing each listener drops the anonymous instance that holds the activity. Nulling the
    // kept views releases them from this binding.
    view2131755255.setOnClickListener(null);
    view2131755255 = null;
    view2131755606.setOnClickListener(null);
    view2131755606 = null;
    view2131755116.setOnClickListener(null);
    view2131755116 = null;
    view2131755649.setOnClickListener(null);
    view2131755649 = null;
    view2131755650.setOnClickListener(null);
    view2131755650 = null;
    view2131755629.setOnClickListener(null);
    view2131755629 = null;
  }
}
