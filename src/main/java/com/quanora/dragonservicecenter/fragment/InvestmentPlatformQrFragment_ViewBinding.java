/*
 * Binds the QR fragment's image view and sends taps on the share text view to its onClick. unbind
 * clears both the field and the listener.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class InvestmentPlatformQrFragment_ViewBinding implements Unbinder {
  private InvestmentPlatformQrFragment target;

  /**
   * Kept only so unbind can later remove the click listener from this view.
   */
  private View tvShareView;

  @UiThread
  public InvestmentPlatformQrFragment_ViewBinding(final InvestmentPlatformQrFragment target, View source) {
    this.target = target;

    View view;
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQR'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentPlatformQrFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQR = null;

    // Removing the listener stops the view from holding the fragment through the anonymous class.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
