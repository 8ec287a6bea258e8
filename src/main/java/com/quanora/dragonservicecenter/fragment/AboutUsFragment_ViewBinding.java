/*
 * Wires AboutUsFragment's views for ButterKnife. The constructor looks up the web view and the
 * title by id and routes clicks on the back view to back(), and unbind() undoes all of it.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  private View backView;

  @UiThread
  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_about, "field 'webView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tv_title'",TextView.class);
    // Kept in backView so that unbind() can detach the listener; the debouncing listener drops
    // rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    // A second unbind() fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tv_title=null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
