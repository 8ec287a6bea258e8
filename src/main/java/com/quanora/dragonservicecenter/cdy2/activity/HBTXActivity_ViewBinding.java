/*
 * Wires HBTXActivity's balance text and close icon fields to the views in its window. Debounced
 * clicks on the close icon and on the two rows lqhbRel2 and lqhbRel3 all go to onViewClicked,
 * which tells them apart by view id. unbind clears the two fields, removes the three listeners,
 * and throws on a second call.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class HBTXActivity_ViewBinding implements Unbinder {
  private HBTXActivity target;

  /**
   * These three view references are read only by unbind, which uses them to remove the listeners.
   * The two rows have no field in the activity.
   */
  private View ivCloseView;

  private View lqhbRel3View;

  private View lqhbRel2View;

  @UiThread
  public HBTXActivity_ViewBinding(HBTXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HBTXActivity_ViewBinding(final HBTXActivity target, View source) {
    this.target = target;

    // A missing redMoney2, or one that is not a TextView, throws here before any click listener is
    // attached.
    target.redMoney2 = Utils.findRequiredViewAsType(source, R.id.redMoney2, "field 'redMoney2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row and lqhbRel2 share the same handler, so their view ids are what separate the "wx"
    // branch from the "al" branch.
    view = Utils.findRequiredView(source, R.id.lqhbRel3, "method 'onViewClicked'");
    lqhbRel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lqhbRel2, "method 'onViewClicked'");
    lqhbRel2View = view;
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
    HBTXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redMoney2 = null;
    target.iv_close = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the inner listener classes.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    lqhbRel3View.setOnClickListener(null);
    lqhbRel3View = null;
    lqhbRel2View.setOnClickListener(null);
    lqhbRel2View = null;
  }
}
