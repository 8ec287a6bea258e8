/*
 * Binds the views of the ZTouSuActivity screen to the activity's fields through Butter Knife
 * helper calls, and sends clicks on four of those views to the activity's onViewClicked. The
 * two-argument constructor looks up each view in the given root and casts it to the field's type.
 * The one-argument constructor uses the activity window's decor view as that root. The four
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind may run only once, and afterwards every bound field on the activity is null.
 */
package com.quanora.dragonservicecenter.zi.ui;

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

public class ZTouSuActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ZTouSuActivity target;

  /**
   * Keeps the back view so unbind can clear its click listener. The other three view fields below
   * do the same for their views.
   */
  private View view2131297161;

  private View view2131296552;

  private View view2131296974;

  private View view2131296976;

  @UiThread
  public ZTouSuActivity_ViewBinding(ZTouSuActivity target) {
    // The decor view lets lookups reach every id in the window's whole hierarchy. The activity's
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZTouSuActivity_ViewBinding(final ZTouSuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297161 = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so onViewClicked must tell them apart
        // by the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_phone, "field 'ivToPhone' and method 'onViewClicked'");
    target.ivToPhone = Utils.castView(view, R.id.iv_to_phone, "field 'ivToPhone'", ImageView.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call. A view of the wrong type in the
    // layout makes the cast throw an exception that names the field.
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
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296976 = view;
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
    ZTouSuActivity target = this.target;
    // The first unbind sets target to null, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views from a layout it no longer
    // shows.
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

    // The anonymous listeners reference the activity, so they are removed from the kept views to
    // keep those views from holding it.
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
  }
}
