/*
 * Connects a MineFragment to the views in its layout, assigning fifteen typed view fields and
 * sending clicks on sixteen views to the fragment's one onViewClicked handler. The constructor
 * looks up each view by id under the given source view, casts it to the field's type, and attaches
 * a debouncing click listener where a click is wanted. Each clickable view is also kept in a
 * private field of this class so that its listener can be detached later. unbind is to be called
 * once after construction; it clears the fragment's fields and the listeners, and a second call
 * throws.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and clicks; unbind sets it to null, so null here also means
   * the bindings are already cleared.
   */
  private MineFragment target;

  /**
   * This and the fields below each hold one clickable view only so unbind can remove its listener;
   * they are set in the constructor and nulled in unbind.
   */
  private View view7f090a8c;

  private View view7f090817;

  private View view7f09080e;

  private View view7f090838;

  private View view7f090845;

  private View view7f09081a;

  private View view7f090829;

  private View view7f090831;

  private View view7f090855;

  private View view7f090841;

  private View view7f09080d;

  private View view7f090803;

  private View view7f090812;

  private View view7f090835;

  private View view7f090854;

  private View view7f090804;

  /**
   * Must run on the UI thread with source as the root of the fragment's layout. Each required
   * lookup fails if the id is absent or the view has the wrong type, and the quoted description
   * names the field or method in that failure message.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Temporary reused for every clickable view between its lookup and the attaching of its
    // listener.
    View view;
    target.imUser = Utils.findRequiredViewAsType(source, R.id.im_user, "field 'imUser'", ImageView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tvVersionName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    // tv_customer is both a field and a click target, so it is looked up untyped once and the same
    // view is cast for the field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    view7f090a8c = view;
    // The debouncing listener suppresses rapid repeated taps, so a quick double tap reaches
    // onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view v to the same method, so onViewClicked must
        // tell the sixteen views apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.ivHasMsg = Utils.findRequiredViewAsType(source, R.id.iv_has_msg, "field 'ivHasMsg'", ImageView.class);
    target.tvServiceFeeEmpty = Utils.findRequiredViewAsType(source, R.id.tv_service_fee_empty, "field 'tvServiceFeeEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_erweima, "field 'rlErweima' and method 'onViewClicked'");
    target.rlErweima = Utils.castView(view, R.id.rl_erweima, "field 'rlErweima'", RelativeLayout.class);
    view7f090817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    view7f09080e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onViewClicked'");
    target.rlOrder = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    view7f090838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_pwd, "field 'rlSetPwd' and method 'onViewClicked'");
    target.rlSetPwd = Utils.castView(view, R.id.rl_set_pwd, "field 'rlSetPwd'", RelativeLayout.class);
    view7f090845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget_pwd, "field 'rlForgetPwd' and method 'onViewClicked'");
    target.rlForgetPwd = Utils.castView(view, R.id.rl_forget_pwd, "field 'rlForgetPwd'", RelativeLayout.class);
    view7f09081a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_slTermDays = Utils.findRequiredViewAsType(source, R.id.tv_slTermDays, "field 'tv_slTermDays'", TextView.class);
    // rl_jf is bound only for its click: the fragment has no field for it, so this view is
    // reachable only through view7f090829, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.rl_jf, "method 'onViewClicked'");
    view7f090829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onViewClicked'");
    view7f090831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
    view7f090855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd_questions, "method 'onViewClicked'");
    view7f090841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "method 'onViewClicked'");
    view7f09080d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    view7f090803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_custom_phone, "method 'onViewClicked'");
    view7f090812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
    view7f090835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'onViewClicked'");
    view7f090854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    view7f090804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a double unbind; after the first call target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, which uses the local copy of target, so a
    // failure part way still leaves this binding marked as cleared.
    this.target = null;

    // Nulling the fragment's fields drops its references to views of a layout that is going away;
    // only the fifteen typed fields are listed, since the click-only views were never assigned to
    // the fragment.
    target.imUser = null;
    target.tvVersionName = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvMsgCount = null;
    target.tvCustomer = null;
    target.ivHasMsg = null;
    target.tvServiceFeeEmpty = null;
    target.rlErweima = null;
    target.rlClear = null;
    target.tvLogout = null;
    target.rlOrder = null;
    target.rlSetPwd = null;
    target.rlForgetPwd = null;
    target.tv_slTermDays = null;

    // Removing each listener detaches the anonymous listener that captured target, so the view no
    // longer calls into the fragment, and nulling the stored field then releases the view from
    // this object too.
    view7f090a8c.setOnClickListener(null);
    view7f090a8c = null;
    view7f090817.setOnClickListener(null);
    view7f090817 = null;
    view7f09080e.setOnClickListener(null);
    view7f09080e = null;
    view7f090838.setOnClickListener(null);
    view7f090838 = null;
    view7f090845.setOnClickListener(null);
    view7f090845 = null;
    view7f09081a.setOnClickListener(null);
    view7f09081a = null;
    view7f090829.setOnClickListener(null);
    view7f090829 = null;
    view7f090831.setOnClickListener(null);
    view7f090831 = null;
    view7f090855.setOnClickListener(null);
    view7f090855 = null;
    view7f090841.setOnClickListener(null);
    view7f090841 = null;
    view7f09080d.setOnClickListener(null);
    view7f09080d = null;
    view7f090803.setOnClickListener(null);
    view7f090803 = null;
    view7f090812.setOnClickListener(null);
    view7f090812 = null;
    view7f090835.setOnClickListener(null);
    view7f090835 = null;
    view7f090854.setOnClickListener(null);
    view7f090854 = null;
    view7f090804.setOnClickListener(null);
    view7f090804 = null;
  }
}
