/*
 * Connects SpreadExtendSummaryActivity's annotated fields and back-button handler to real views.
 * The constructor looks up eight TextViews and the back view under a root view, stores the
 * TextViews in the activity's fields, and attaches a click listener that forwards to the
 * activity's onClick. unbind reverses this. The constructor must run before the activity reads its
 * fields, and unbind may run only once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class SpreadExtendSummaryActivity_ViewBinding implements Unbinder {
  private SpreadExtendSummaryActivity target;

  /**
   * The back view has no field in the activity, so the binding keeps its own reference in order to
   * remove the listener in unbind.
   */
  private View view2131296816;

  @UiThread
  public SpreadExtendSummaryActivity_ViewBinding(SpreadExtendSummaryActivity target) {
    // Uses the window's decor view as the root, so a lookup finds any id in the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreadExtendSummaryActivity_ViewBinding(final SpreadExtendSummaryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in the message, if the layout lacks the id or
    // the view is not a TextView.
    target.tvShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'tvShopNumber'", TextView.class);
    target.tvExperienceNumber = Utils.findRequiredViewAsType(source, R.id.tv_experience_number, "field 'tvExperienceNumber'", TextView.class);
    target.tvLandTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_laund_total_number, "field 'tvLandTotalNumber'", TextView.class);
    target.tvLandOnlineNumber = Utils.findRequiredViewAsType(source, R.id.tv_laund_online_number, "field 'tvLandOnlineNumber'", TextView.class);
    target.tvNetTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_net_total_number, "field 'tvNetTotalNumber'", TextView.class);
    target.tvNetOnlineNumber = Utils.findRequiredViewAsType(source, R.id.tv_net_online_number, "field 'tvNetOnlineNumber'", TextView.class);
    target.tvPersonTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_persond_total_number, "field 'tvPersonTotalNumber'", TextView.class);
    target.tvPersonOnlineNumber = Utils.findRequiredViewAsType(source, R.id.tv_persond_online_number, "field 'tvPersonOnlineNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296816 = view;
    // DebouncingOnClickListener collapses rapid repeat taps into a single call to onClick.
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
    SpreadExtendSummaryActivity target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopNumber = null;
    target.tvExperienceNumber = null;
    target.tvLandTotalNumber = null;
    target.tvLandOnlineNumber = null;
    target.tvNetTotalNumber = null;
    target.tvNetOnlineNumber = null;
    target.tvPersonTotalNumber = null;
    target.tvPersonOnlineNumber = null;

    view2131296816.setOnClickListener(null);
    view2131296816 = null;
  }
}
