/*
 * Connects TouSuActivity's annotated fields and its click handler to the views in its layout. The
 * constructor looks up each view by id under the source view (the window's decor view by default),
 * assigns it to the matching activity field, and gives the four clickable views a debouncing
 * listener that forwards to onViewClicked. References to those four views are kept here so unbind
 * can detach their listeners after clearing the activity's fields.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.MaxHeightListView;

public class TouSuActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private TouSuActivity target;

  /**
   * Held only so unbind can remove the click listener from this view; the same holds for the three
   * fields below.
   */
  private View tvBackView;
  private View ivToPhoneView;
  private View btnCancelView;
  private View btnNextView;

  @UiThread
  public TouSuActivity_ViewBinding(TouSuActivity target) {
    // Uses the decor view as the lookup root, so binding must happen after setContentView, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouSuActivity_ViewBinding(final TouSuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent from
    // the layout; castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops a further click delivered before the main thread re-enables
    // it after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_phone, "field 'ivToPhone' and method 'onViewClicked'");
    target.ivToPhone = Utils.castView(view, R.id.iv_to_phone, "field 'ivToPhone'", ImageView.class);
    ivToPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvTakeNo = Utils.findRequiredViewAsType(source, R.id.tv_take_no, "field 'tvTakeNo'", TextView.class);
    target.maxList = Utils.findRequiredViewAsType(source, R.id.max_list, "field 'maxList'", MaxHeightListView.class);
    target.tvCnt = Utils.findRequiredViewAsType(source, R.id.tv_cnt, "field 'tvCnt'", TextView.class);
    target.tvTakeMoney = Utils.findRequiredViewAsType(source, R.id.tv_take_money, "field 'tvTakeMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvResultTime = Utils.findRequiredViewAsType(source, R.id.tv_result_time, "field 'tvResultTime'", TextView.class);
    target.tvResultState = Utils.findRequiredViewAsType(source, R.id.tv_result_state, "field 'tvResultState'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.containerResult = Utils.findRequiredViewAsType(source, R.id.container_result, "field 'containerResult'", LinearLayout.class);
    target.container_btn = Utils.findRequiredViewAsType(source, R.id.container_btn, "field 'container_btn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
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
    TouSuActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.tvBack = null;
    target.ivToPhone = null;
    target.tvOrderNo = null;
    target.tvTakeNo = null;
    target.maxList = null;
    target.tvCnt = null;
    target.tvTakeMoney = null;
    target.tvMoney = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.etPhone = null;
    target.etReason = null;
    target.tvResultTime = null;
    target.tvResultState = null;
    target.tvContent = null;
    target.containerResult = null;
    target.container_btn = null;
    target.btnCancel = null;
    target.btnNext = null;

    // Listeners are removed so the views no longer point back at the activity through the
    // forwarding listener.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivToPhoneView.setOnClickListener(null);
    ivToPhoneView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
