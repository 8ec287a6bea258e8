/*
 * Binds the three amount TextViews of TZSFragment's layout by id when constructed from the
 * inflated view. On unbind it nulls them and its own target so the fragment stops holding views; a
 * repeated unbind throws.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class TZSFragment_ViewBinding implements Unbinder {
  private TZSFragment target;

  @UiThread
  public TZSFragment_ViewBinding(TZSFragment target, View source) {
    this.target = target;

    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.moneyTxt, "field 'moneyTxt'", TextView.class);
    target.moneyTxt2 = Utils.findRequiredViewAsType(source, R.id.moneyTxt2, "field 'moneyTxt2'", TextView.class);
    target.moneyTxt3 = Utils.findRequiredViewAsType(source, R.id.moneyTxt3, "field 'moneyTxt3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TZSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the null check above reject any later call.
    this.target = null;

    target.moneyTxt = null;
    target.moneyTxt2 = null;
    target.moneyTxt3 = null;
  }
}
