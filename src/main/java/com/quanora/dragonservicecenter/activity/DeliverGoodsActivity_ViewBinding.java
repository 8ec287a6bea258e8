/*
 * Finds DeliverGoodsActivity's views under a root view, stores them in its fields and sends clicks
 * on the back label, the time row, the next button and the courier row to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as the root. unbind
 * reverses all of this once: it clears the activity's fields, removes the four click listeners and
 * throws if called a second time.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class DeliverGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind clears it and uses null to detect a
   * second call.
   */
  private DeliverGoodsActivity target;

  /**
   * Keeps the back label so unbind can remove its listener; the other three fields like it do the
   * same for the next button, the time row and the courier row.
   */
  private View view7f090a43;

  private View view7f090159;

  private View view7f090303;

  private View view7f09082a;

  @UiThread
  public DeliverGoodsActivity_ViewBinding(DeliverGoodsActivity target) {
    // Using the decor view as the root lets the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverGoodsActivity_ViewBinding(final DeliverGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and the method when the id is not found under the
    // root, so a layout missing this view is reported right at binding time.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f090a43 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one is
    // handled, then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step, and none of their views are
    // kept here.
    target.etPsy = Utils.findRequiredViewAsType(source, R.id.et_psy, "field 'etPsy'", EditText.class);
    target.etPsysj = Utils.findRequiredViewAsType(source, R.id.et_psysj, "field 'etPsysj'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_pssjStr, "field 'etPssjStr' and method 'onViewClicked'");
    target.etPssjStr = Utils.castView(view, R.id.et_pssjStr, "field 'etPssjStr'", RelativeLayout.class);
    view7f090303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etKddh = Utils.findRequiredViewAsType(source, R.id.et_kddh, "field 'etKddh'", EditText.class);
    target.etSjyf = Utils.findRequiredViewAsType(source, R.id.et_sjyf, "field 'etSjyf'", EditText.class);
    target.tvPssjStr = Utils.findRequiredViewAsType(source, R.id.tv_pssjStr, "field 'tvPssjStr'", TextView.class);
    target.tvKdgs = Utils.findRequiredViewAsType(source, R.id.tv_kdgs, "field 'tvKdgs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_kdgs, "field 'rlKdgs' and method 'onViewClicked'");
    target.rlKdgs = Utils.castView(view, R.id.rl_kdgs, "field 'rlKdgs'", RelativeLayout.class);
    view7f09082a = view;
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
    DeliverGoodsActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.tvBack = null;
    target.btnNext = null;
    target.etPsy = null;
    target.etPsysj = null;
    target.etPssjStr = null;
    target.etKddh = null;
    target.etSjyf = null;
    target.tvPssjStr = null;
    target.tvKdgs = null;
    target.rlKdgs = null;

    // Removing each listener breaks the link from the view back to the activity before the stored
    // reference is dropped.
    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f090303.setOnClickListener(null);
    view7f090303 = null;
    view7f09082a.setOnClickListener(null);
    view7f09082a = null;
  }
}
