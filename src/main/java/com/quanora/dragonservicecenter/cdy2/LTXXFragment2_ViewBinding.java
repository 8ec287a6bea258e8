/*
 * Connects LTXXFragment2 to its inflated layout. The constructor finds the refresh layout and
 * RecyclerView by id, assigns them to the fragment's fields, and forwards clicks on layout2 to the
 * fragment's onClick through a debouncing listener.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class LTXXFragment2_ViewBinding implements Unbinder {
  private LTXXFragment2 target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View layout2View;

  @UiThread
  public LTXXFragment2_ViewBinding(final LTXXFragment2 target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.layout2, "method 'onClick'");
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears the fields and the layout2 listener. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    LTXXFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.rvGoods = null;

    layout2View.setOnClickListener(null);
    layout2View = null;
  }
}
