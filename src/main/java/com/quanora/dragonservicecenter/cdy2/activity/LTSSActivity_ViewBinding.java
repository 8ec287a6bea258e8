/*
 * Binds LTSSActivity's swipe layout, list and search field from a root view, and sends clicks on
 * the search icon and the back label to its onClick. Each lookup requires the view to exist with
 * the expected type. The one-argument constructor uses the window's decor view as the root. unbind
 * clears the three fields and both listeners, and may run only once.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class LTSSActivity_ViewBinding implements Unbinder {
  private LTSSActivity target;

  private View view7f090516;

  private View view7f090a43;

  @UiThread
  public LTSSActivity_ViewBinding(LTSSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTSSActivity_ViewBinding(final LTSSActivity target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view7f090516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f090a43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled;
    // a second call throws.
    LTSSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvGoods = null;
    target.et_search = null;

    // Removing the listeners drops the click handlers, which hold a reference to the activity.
    view7f090516.setOnClickListener(null);
    view7f090516 = null;
    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
  }
}
