/*
 * Binds the views of an OpcTotalsActivity2 layout to the activity's TextView fields and routes
 * back-button clicks to its onViewClicked method. The one-argument constructor uses the window's
 * decor view as the search root and hands off to the two-argument constructor, which does the
 * lookups. unbind reverses both steps and may run only once per binding.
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

public class OpcTotalsActivity2_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private OpcTotalsActivity2 target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View ivBackView;

  @UiThread
  public OpcTotalsActivity2_ViewBinding(OpcTotalsActivity2 target) {
    // The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpcTotalsActivity2_ViewBinding(final OpcTotalsActivity2 target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or not a TextView; the quoted string names the field in that
    // error.
    target.yhzcsTxt = Utils.findRequiredViewAsType(source, R.id.yhzcsTxt, "field 'yhzcsTxt'", TextView.class);
    target.xzyhsTxt = Utils.findRequiredViewAsType(source, R.id.xzyhsTxt, "field 'xzyhsTxt'", TextView.class);
    target.yhzsTxt = Utils.findRequiredViewAsType(source, R.id.yhzsTxt, "field 'yhzsTxt'", TextView.class);
    target.hyzsTxt = Utils.findRequiredViewAsType(source, R.id.hyzsTxt, "field 'hyzsTxt'", TextView.class);
    target.dsptTxt = Utils.findRequiredViewAsType(source, R.id.dsptTxtNum, "field 'dsptTxt'", TextView.class);
    target.dsptTxt2 = Utils.findRequiredViewAsType(source, R.id.dsptTxtNum2, "field 'dsptTxt2'", TextView.class);
    target.dsptTxt3 = Utils.findRequiredViewAsType(source, R.id.dsptTxtNum3, "field 'dsptTxt3'", TextView.class);
    target.dsptTxt4 = Utils.findRequiredViewAsType(source, R.id.dsptTxtNum4, "field 'dsptTxt4'", TextView.class);
    target.dsptTxt5 = Utils.findRequiredViewAsType(source, R.id.dsptTxtNum5, "field 'dsptTxt5'", TextView.class);
    target.dsptTxt6 = Utils.findRequiredViewAsType(source, R.id.dsptTxtNum6, "field 'dsptTxt6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpcTotalsActivity2 target = this.target;
    // A second unbind fails here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yhzcsTxt = null;
    target.xzyhsTxt = null;
    target.yhzsTxt = null;
    target.hyzsTxt = null;
    target.dsptTxt = null;
    target.dsptTxt2 = null;
    target.dsptTxt3 = null;
    target.dsptTxt4 = null;
    target.dsptTxt5 = null;
    target.dsptTxt6 = null;

    // Dropping the listener frees the anonymous class's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
