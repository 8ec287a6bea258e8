/*
 * ButterKnife binding for the activity: the constructor looks up every declared view by ID and
 * stores it in the activity's fields. It also attaches one click listener per clickable ID, and
 * each listener forwards to the activity's onClick. A lookup throws when a required view is
 * missing or has the wrong type, and the description strings passed in name the field or method in
 * that error. The listeners are DebouncingOnClickListener, which drops clicks that arrive right
 * after another one. unbind reverses the constructor by clearing the fields and detaching the
 * listeners, and it may run only once.
 */
package com.quanora.dragonservicecenter.zi.ui.order;

import android.view.View;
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

public class OrderDetailsCyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private OrderDetailsCyActivity target;

  /**
   * Views that received a click listener are kept here so unbind can remove the listeners.
   * iv_freight_info, tv_back, iv_freight_info2 and tv_phone are held only here, since the activity
   * has no field for them.
   */
  private View psyView;
  private View btnNextView;
  private View clearOrderView;
  private View freightInfoView;
  private View backView;
  private View freightInfo2View;
  private View phoneView;

  @UiThread
  public OrderDetailsCyActivity_ViewBinding(OrderDetailsCyActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsCyActivity_ViewBinding(final OrderDetailsCyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is absent or the view is not of the given class.
    target.rl_goods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rl_goods'", RecyclerView.class);
    target.tv_qymc = Utils.findRequiredViewAsType(source, R.id.tv_qymc, "field 'tv_qymc'", TextView.class);
    target.tv_lxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tv_lxr'", TextView.class);
    target.tv_totalamount = Utils.findRequiredViewAsType(source, R.id.tv_totalamount, "field 'tv_totalamount'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_freight2 = Utils.findRequiredViewAsType(source, R.id.tv_freight2, "field 'tv_freight2'", TextView.class);
    target.shuifeiLin = Utils.findRequiredViewAsType(source, R.id.shuifeiLin, "field 'shuifeiLin'", RelativeLayout.class);
    // Declared as a plain View in the activity, so no type check or cast is needed.
    target.shuifeiBotView = Utils.findRequiredView(source, R.id.shuifeiBotView, "field 'shuifeiBotView'");


    target.tv_lbamount = Utils.findRequiredViewAsType(source, R.id.tv_lbamount, "field 'tv_lbamount'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_jtdz = Utils.findRequiredViewAsType(source, R.id.tv_jtdz, "field 'tv_jtdz'", TextView.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.rl_two = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    // tv_psy is both a field and a click target, so it is found once as a View, cast for the
    // field, and then given the listener. btn_next and tv_clear_order follow the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_psy, "field 'tv_psy' and method 'onClick'");
    target.tv_psy = Utils.castView(view, R.id.tv_psy, "field 'tv_psy'", TextView.class);
    psyView = view;
    // Every listener forwards to the activity's single onClick, which switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_psy = Utils.findRequiredViewAsType(source, R.id.rl_psy, "field 'rl_psy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_order, "field 'tv_clear_order' and method 'onClick'");
    target.tv_clear_order = Utils.castView(view, R.id.tv_clear_order, "field 'tv_clear_order'", TextView.class);
    clearOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_tktime = Utils.findRequiredViewAsType(source, R.id.tv_tktime, "field 'tv_tktime'", TextView.class);
    target.tv_sqsj = Utils.findRequiredViewAsType(source, R.id.tv_sqsj, "field 'tv_sqsj'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    // This is a click-only view: it is found and kept for unbinding but not assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_freight_info, "method 'onClick'");
    freightInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_freight_info2, "method 'onClick'");
    freightInfo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    phoneView = view;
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
    OrderDetailsCyActivity target = this.target;
    // A second unbind call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_goods = null;
    target.tv_qymc = null;
    target.tv_lxr = null;
    target.tv_totalamount = null;
    target.tv_freight = null;
    target.tv_freight2 = null;
    target.shuifeiLin = null;
    target.shuifeiBotView = null;


    target.tv_lbamount = null;
    target.tv_remark = null;
    target.tv_orderno = null;
    target.tv_create_time = null;
    target.tv_jtdz = null;
    target.ll_one = null;
    target.rl_two = null;
    target.tv_psy = null;
    target.rl_psy = null;
    target.btn_next = null;
    target.tv_clear_order = null;
    target.tv_tktime = null;
    target.tv_sqsj = null;
    target.tv_all = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold through the captured target.
    psyView.setOnClickListener(null);
    psyView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    clearOrderView.setOnClickListener(null);
    clearOrderView = null;
    freightInfoView.setOnClickListener(null);
    freightInfoView = null;
    backView.setOnClickListener(null);
    backView = null;
    freightInfo2View.setOnClickListener(null);
    freightInfo2View = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
