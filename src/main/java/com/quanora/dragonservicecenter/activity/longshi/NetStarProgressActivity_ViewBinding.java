/*
 * Binds NetStarProgressActivity's buttons, panels and text views to views found under a root view.
 * It wires both buttons and the back text to the activity's onViewClicked, passing the clicked
 * view so the handler can switch on its id. unbind reverses this once, clearing every bound field
 * and detaching all three listeners.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class NetStarProgressActivity_ViewBinding implements Unbinder {
  private NetStarProgressActivity target;

  /**
   * These three views are held only so unbind can remove their listeners: view7f090159 is
   * btn_next, view7f09012c is bt_next2 and view7f090a43 is tv_back.
   */
  private View view7f090159;

  private View view7f09012c;

  private View view7f090a43;

  @UiThread
  public NetStarProgressActivity_ViewBinding(NetStarProgressActivity target) {
    // Searching from the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetStarProgressActivity_ViewBinding(final NetStarProgressActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler. castView then checks the view
    // is a Button and fails with the description string if it is not.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f090159 = view;
    // Each listener passes the clicked view p0 through, so onViewClicked can tell the three views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or has another type.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next2, "field 'btNext2' and method 'onViewClicked'");
    target.btNext2 = Utils.castView(view, R.id.bt_next2, "field 'btNext2'", Button.class);
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExperienceTime = Utils.findRequiredViewAsType(source, R.id.tv_experience_time, "field 'tvExperienceTime'", TextView.class);
    target.tvExperienceTime2 = Utils.findRequiredViewAsType(source, R.id.tv_experience_time2, "field 'tvExperienceTime2'", TextView.class);
    // tv_back has no field, only a click handler, so it is found as a plain View.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f090a43 = view;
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
    NetStarProgressActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so the check trips on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.ll1 = null;
    target.ll2 = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.tvResult = null;
    target.tvMessage = null;
    target.btNext2 = null;
    target.tvExperienceTime = null;
    target.tvExperienceTime2 = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through these views.
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
  }
}
