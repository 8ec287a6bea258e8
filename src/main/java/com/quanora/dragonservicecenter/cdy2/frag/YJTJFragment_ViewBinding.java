/*
 * Copies the fragment's twelve bound text views out of the inflated layout into its fields, and
 * clears them again on unbind. ButterKnife.bind in the fragment creates this binder, and the
 * fragment keeps it as its Unbinder. The binder holds the fragment only until unbind, which nulls
 * that reference.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class YJTJFragment_ViewBinding implements Unbinder {
  private YJTJFragment target;

  @UiThread
  public YJTJFragment_ViewBinding(YJTJFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so a layout change fails at bind time and not later in onNext.
    target.yhzcsTxt = Utils.findRequiredViewAsType(source, R.id.yhzcsTxt, "field 'yhzcsTxt'", TextView.class);
    target.xzyhsTxt = Utils.findRequiredViewAsType(source, R.id.xzyhsTxt, "field 'xzyhsTxt'", TextView.class);
    target.yhzsTxt = Utils.findRequiredViewAsType(source, R.id.yhzsTxt, "field 'yhzsTxt'", TextView.class);
    target.hyzsTxt = Utils.findRequiredViewAsType(source, R.id.hyzsTxt, "field 'hyzsTxt'", TextView.class);
    target.dsptTxt = Utils.findRequiredViewAsType(source, R.id.dsptTxtNum, "field 'dsptTxt'", TextView.class);
    target.dsptTxt2 = Utils.findRequiredViewAsType(source, R.id.dsptTxtNum2, "field 'dsptTxt2'", TextView.class);
    target.dsptTxt3 = Utils.findRequiredViewAsType(source, R.id.dsptTxtNum3, "field 'dsptTxt3'", TextView.class);
    target.dsptTxt4 = Utils.findRequiredViewAsType(source, R.id.dsptTxtNum4, "field 'dsptTxt4'", TextView.class);
    target.dsptTxt5 = Utils.findRequiredViewAsType(source, R.id.dsptTxtNum5, "field 'dsptTxt5'", TextView.class);
    target.dsptTxt7 = Utils.findRequiredViewAsType(source, R.id.dsptTxtNum7, "field 'dsptTxt7'", TextView.class);
    target.dsptTxt72 = Utils.findRequiredViewAsType(source, R.id.dsptTxtNum72, "field 'dsptTxt72'", TextView.class);
    target.dsptTxt6 = Utils.findRequiredViewAsType(source, R.id.dsptTxtNum6, "field 'dsptTxt6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YJTJFragment target = this.target;
    // Because target is nulled on the first call, a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.yhzcsTxt = null;
    target.xzyhsTxt = null;
    target.yhzsTxt = null;
    target.hyzsTxt = null;
    target.dsptTxt = null;
    target.dsptTxt2 = null;
    target.dsptTxt3 = null;
    target.dsptTxt4 = null;
    target.dsptTxt5 = null;
    target.dsptTxt7 = null;
    target.dsptTxt72 = null;
    target.dsptTxt6 = null;
  }
}
