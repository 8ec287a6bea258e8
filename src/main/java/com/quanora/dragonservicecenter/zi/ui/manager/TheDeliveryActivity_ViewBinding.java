/*
 * Connects TheDeliveryActivity's layout to its fields and its click handler. It looks up tv_kdgs
 * and et_kddh in a view tree and assigns them to the activity. Clicks on tv_kdgs, iv_back and
 * tv_the_deliver are routed to the activity's onClick. The three clickable views are kept so that
 * unbind can detach their listeners and clear every reference; after that the binding cannot be
 * used again.
 */
package com.quanora.dragonservicecenter.zi.ui.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class TheDeliveryActivity_ViewBinding implements Unbinder {
  private TheDeliveryActivity target;

  private View tvKdgsView;

  private View ivBackView;

  private View tvTheDeliverView;

  @UiThread
  public TheDeliveryActivity_ViewBinding(TheDeliveryActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheDeliveryActivity_ViewBinding(final TheDeliveryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_kdgs, "field 'tv_kdgs' and method 'onClick'");
    target.tv_kdgs = Utils.castView(view, R.id.tv_kdgs, "field 'tv_kdgs'", TextView.class);
    tvKdgsView = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_kddh = Utils.findRequiredViewAsType(source, R.id.et_kddh, "field 'et_kddh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_the_deliver, "method 'onClick'");
    tvTheDeliverView = view;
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
    TheDeliveryActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_kdgs = null;
    target.et_kddh = null;

    tvKdgsView.setOnClickListener(null);
    tvKdgsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTheDeliverView.setOnClickListener(null);
    tvTheDeliverView = null;
  }
}
