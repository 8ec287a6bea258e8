/*
 * Looks up the activity's buttons, layouts and text views by resource id, casts them to their
 * widget types, stores them in the activity's fields, and sends clicks on two buttons and a back
 * view to the activity's single onViewClicked handler. The lookups are required, so the layout
 * must already be inflated when a constructor runs or binding fails on the first missing id.
 * unbind undoes the work once: it clears the activity's fields and the click listeners, and a
 * second call throws.
 */
package com.quanora.dragonservicecenter.activity;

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

/**
 * Holds the bound activity until unbind, which uses a null target to detect a repeated call.
 */
public class InvestmentProgressActivity_ViewBinding implements Unbinder {
  private InvestmentProgressActivity target;

  /**
   * Clickable views are also kept here so unbind can remove their listeners without going through
   * the activity.
   */
  private View btnNextView;

  private View btNext2View;

  /**
   * The back view has no field on the activity, so this is the only reference through which its
   * listener is removed.
   */
  private View tvBackView;

  @UiThread
  public InvestmentProgressActivity_ViewBinding(InvestmentProgressActivity target) {
    // Searches the window's decor view, so it works only after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestmentProgressActivity_ViewBinding(final InvestmentProgressActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // Each listener forwards the clicked view itself, so onViewClicked must tell the buttons apart
    // by that view, typically its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next2, "field 'btNext2' and method 'onViewClicked'");
    target.btNext2 = Utils.castView(view, R.id.bt_next2, "field 'btNext2'", Button.class);
    btNext2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvExperienceTime = Utils.findRequiredViewAsType(source, R.id.tv_experience_time, "field 'tvExperienceTime'", TextView.class);
    target.tvExperienceTime2 = Utils.findRequiredViewAsType(source, R.id.tv_experience_time2, "field 'tvExperienceTime2'", TextView.class);
    // Bound for its click only; no field on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentProgressActivity target = this.target;
    // Clearing target first makes any later call fail here instead of running on null fields.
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

    // Listeners are removed before the references are dropped so the views stop calling back into
    // the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btNext2View.setOnClickListener(null);
    btNext2View = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
