/*
 * Looks up the two RecyclerViews and two clickable views of AreaCodeActivity in its view tree and
 * stores them on the activity. Both clickable views send their clicks to the activity's single
 * onClick(View), so that method must tell them apart by the view it receives. unbind() reverses
 * the work and may be called once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class AreaCodeActivity_ViewBinding implements Unbinder {
   private AreaCodeActivity target;

  private View ivBackView;
   private View tvOkView;

   @UiThread
  public AreaCodeActivity_ViewBinding(AreaCodeActivity target) {
    // Searches from the window's decor view, so every id is found anywhere in the window; the
    // activity's content view must already be set, or each required lookup throws.
    this(target, target.getWindow().getDecorView());
   }

   @UiThread
  public AreaCodeActivity_ViewBinding(final AreaCodeActivity target, View source) {
    this.target = target;

    View view;
    target.rvAbc = Utils.findRequiredViewAsType(source, R.id.rv_abc, "field 'rvAbc'", RecyclerView.class);
     target.rvAreaCode = Utils.findRequiredViewAsType(source, R.id.rv_area_code, "field 'rvAreaCode'", RecyclerView.class);
     view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
     ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
       }
    });
     view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
     tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
       }
    });
   }

   @Override
  @CallSuper
  public void unbind() {
    AreaCodeActivity target = this.target;
    // A second unbind() fails here, before it could reach the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAbc = null;
     target.rvAreaCode = null;

    // Removing the listeners matters because each anonymous listener holds the final target and
    // would keep the activity reachable from its views.
    ivBackView.setOnClickListener(null);
     ivBackView = null;
    tvOkView.setOnClickListener(null);
     tvOkView = null;
   }
}
