/*
 * Binds CateringOrderDetailsActivity's eighteen view fields from a root view. Taps on the cancel,
 * phone and back views go to the activity's single onClick method, which branches on the view id.
 * Every lookup is required, so the layout must contain each id before the constructor runs. unbind
 * clears all the fields and detaches the three listeners, and it may be called only once.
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

public class CateringOrderDetailsActivity_ViewBinding implements Unbinder {
  private CateringOrderDetailsActivity target;

  /**
   * These views are kept so unbind can detach their listeners; the phone and back views have no
   * matching field on the activity.
   */
  private View clearOrderView;

  private View phoneView;

  private View backView;

  @UiThread
  public CateringOrderDetailsActivity_ViewBinding(CateringOrderDetailsActivity target) {
    // Searches from the window's decor view, which covers all the content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateringOrderDetailsActivity_ViewBinding(final CateringOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws an exception whose message uses the field
    // text given here.
    target.rl_goods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rl_goods'", RecyclerView.class);
    target.tv_qymc = Utils.findRequiredViewAsType(source, R.id.tv_qymc, "field 'tv_qymc'", TextView.class);
    target.tv_ordername = Utils.findRequiredViewAsType(source, R.id.tv_ordername, "field 'tv_ordername'", TextView.class);
    target.tv_ordertel = Utils.findRequiredViewAsType(source, R.id.tv_ordertel, "field 'tv_ordertel'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_long_bi = Utils.findRequiredViewAsType(source, R.id.tv_long_bi, "field 'tv_long_bi'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    // tv_clear_order is both a field and a click source, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.tv_clear_order, "field 'tv_clear_order' and method 'onClick'");
    target.tv_clear_order = Utils.castView(view, R.id.tv_clear_order, "field 'tv_clear_order'", TextView.class);
    clearOrderView = view;
    // The debounced listener filters rapid repeat taps and captures target, which keeps the
    // activity reachable until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tktime = Utils.findRequiredViewAsType(source, R.id.tv_tktime, "field 'tv_tktime'", TextView.class);
    target.tv_sqsj = Utils.findRequiredViewAsType(source, R.id.tv_sqsj, "field 'tv_sqsj'", TextView.class);
    target.tv_consumecode = Utils.findRequiredViewAsType(source, R.id.tv_consumecode, "field 'tv_consumecode'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_jtdz = Utils.findRequiredViewAsType(source, R.id.tv_jtdz, "field 'tv_jtdz'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_totalamount = Utils.findRequiredViewAsType(source, R.id.tv_totalamount, "field 'tv_totalamount'", TextView.class);
    // No field is assigned here; the view is needed only for its listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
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
    CateringOrderDetailsActivity target = this.target;
    // target is cleared before anything else, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_goods = null;
    target.tv_qymc = null;
    target.tv_ordername = null;
    target.tv_ordertel = null;
    target.tv_freight = null;
    target.tv_all = null;
    target.tv_long_bi = null;
    target.tv_remark = null;
    target.tv_orderno = null;
    target.tv_create_time = null;
    target.tv_clear_order = null;
    target.tv_tktime = null;
    target.tv_sqsj = null;
    target.tv_consumecode = null;
    target.tv_content = null;
    target.tv_jtdz = null;
    target.tv_number = null;
    target.tv_totalamount = null;

    // Detaching the listeners drops their captured reference to the activity, even if the views
    // are still held elsewhere.
    clearOrderView.setOnClickListener(null);
    clearOrderView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
