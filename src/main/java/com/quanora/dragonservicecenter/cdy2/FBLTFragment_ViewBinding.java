/*
 * Connects FBLTFragment to its layout: it looks up five views by id, checks their types and
 * assigns them to the fragment's fields, and it routes taps on the cancel and send buttons to
 * onViewClicked through debouncing listeners. The two button views are kept in fields so unbind
 * can detach their listeners. unbind then clears every field so the fragment holds no views, and
 * it may run only once.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class FBLTFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private FBLTFragment target;

  /**
   * Cancel button, kept so unbind can remove its listener.
   */
  private View view7f09013d;

  /**
   * Send button, kept for the same reason.
   */
  private View view7f090159;

  @UiThread
  public FBLTFragment_ViewBinding(final FBLTFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or has another type.
    target.mPublishTextNum = Utils.findRequiredViewAsType(source, R.id.publish_text_num, "field 'mPublishTextNum'", TextView.class);
    target.mPublishEdDesc = Utils.findRequiredViewAsType(source, R.id.publish_ed_desc, "field 'mPublishEdDesc'", EditText.class);
    target.mrrRoot = Utils.findRequiredViewAsType(source, R.id.rr_root, "field 'mrrRoot'", RelativeLayout.class);
    target.ltxx_lin = Utils.findRequiredViewAsType(source, R.id.ltxx_lin, "field 'ltxx_lin'", LinearLayout.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view7f09013d = view;
    // The debouncing listener passes taps on to onViewClicked, which tells the buttons apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view7f090159 = view;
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
    FBLTFragment target = this.target;
    // Guards against a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublishTextNum = null;
    target.mPublishEdDesc = null;
    target.mrrRoot = null;
    target.ltxx_lin = null;
    target.tv_tishi = null;

    // Listeners are removed so the buttons no longer refer to the fragment.
    view7f09013d.setOnClickListener(null);
    view7f09013d = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
  }
}
