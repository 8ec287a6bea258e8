/*
 * Assigns PlatformQrFragment's QR ImageView and routes clicks on the share button to its onClick
 * through a debouncing listener that drops rapid repeat clicks; unbind undoes both.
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

public class PlatformQrFragment_ViewBinding implements Unbinder {
  private PlatformQrFragment target;

  private View tvShare;

  @UiThread
  public PlatformQrFragment_ViewBinding(final PlatformQrFragment target, View source) {
    this.target = target;

    View view;
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQR'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShare = view;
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
    PlatformQrFragment target = this.target;
    // Bindings can be cleared only once; a second call throws because target was set to null on
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQR = null;

    // Removing the listener releases the anonymous listener, which holds a reference to the
    // fragment.
    tvShare.setOnClickListener(null);
    tvShare = null;
  }
}
