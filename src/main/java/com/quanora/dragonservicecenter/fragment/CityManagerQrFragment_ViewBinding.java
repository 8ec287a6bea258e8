/*
 * Wires CityManagerQrFragment's image, two labels and share button to the inflated layout. The
 * constructor assigns each required view to the fragment's package-private fields and makes the
 * share view call the fragment's no-argument onClick through a debouncing listener. unbind clears
 * all of this once and throws if it is called again.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class CityManagerQrFragment_ViewBinding implements Unbinder {
  private CityManagerQrFragment target;

  private View tvShareView;

  @UiThread
  public CityManagerQrFragment_ViewBinding(CityManagerQrFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type.
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQR'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because the target handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityManagerQrFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQR = null;
    target.tv_name = null;
    target.tv_level = null;

    // Detaching the listener stops the old share view from reaching the fragment after unbind.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
