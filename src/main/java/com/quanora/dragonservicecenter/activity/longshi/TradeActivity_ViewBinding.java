/*
 * Binds TradeActivity's list view and routes taps on the back icon and the confirm text to
 * onViewClicked. unbind clears the list field, detaches both listeners and refuses a second call.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class TradeActivity_ViewBinding implements Unbinder {
  private TradeActivity target;

  private View view7f09046a;

  private View view7f090bcc;

  @UiThread
  public TradeActivity_ViewBinding(TradeActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeActivity_ViewBinding(final TradeActivity target, View source) {
    this.target = target;

    View view;
    // Only rvTrade is stored in the activity; the two clickable views are kept here solely so
    // unbind can remove their listeners.
    target.rvTrade = Utils.findRequiredViewAsType(source, R.id.rv_trade, "field 'rvTrade'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09046a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view7f090bcc = view;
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
    TradeActivity target = this.target;
    // target is cleared before the views are touched, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTrade = null;

    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
    view7f090bcc.setOnClickListener(null);
    view7f090bcc = null;
  }
}
